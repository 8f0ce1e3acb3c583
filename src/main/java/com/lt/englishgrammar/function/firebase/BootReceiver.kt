package com.lt.englishgrammar.function.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Arms the daily reminder again after the phone restarts.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            scheduleReminder(context)
        }
    }

    companion object {
        /** The reminder job where JobScheduler exists, else the repeating alarm. */
        fun scheduleReminder(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PushScheduler.scheduleJob(context)
            } else {
                MyBroadcastReceiver().setupAlarm(context)
            }
        }
    }
}
