/*
 * Schedules and cancels the reminder job, which always uses job id 1995. scheduleJob reads the
 * push interval in hours and, when it is positive, schedules MyJobService to run after at least
 * that many hours. MyJobService calls scheduleJob again after each run. cancelJob removes job 1995
 * on API 21 and above, and otherwise cancels the AlarmManager alarm through MyBroadcastReceiver.
 */
package com.lt.englishgrammar.function.firebase

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.logging.AppLog
import app.logging.AppPreference

object PushScheduler {
    @SuppressLint("NewApi")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun scheduleJob(context: Context) {
        val push_time = AppPreference(context).getInstance().getPushTime()
        if (push_time>0) {
            val serviceName = ComponentName(context, MyJobService::class.java)
            // Scheduling with the same id replaces any job with id 1995 that is still pending.
            val builder = JobInfo.Builder(1995, serviceName)
            // For example, push_time 2 gives 2*60*60*1000 = 7,200,000 ms, which is two hours.
            builder.setMinimumLatency(push_time * 60 * 60 * 1000.toLong()) // wait at least
            // For example, push_time 2 gives 2*60*61000 = 7,320,000 ms, so the deadline is
            // push_time hours plus push_time minutes.
            builder.setOverrideDeadline(push_time * 60 * 61000.toLong()) // maximum delay
            // On low battery don't do this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setRequiresBatteryNotLow(true)
            }
            builder.setRequiresCharging(false)
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // The result is only logged; a failed schedule is not retried.
            val resultCode = jobScheduler.schedule(builder.build())
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                AppLog.Companion.logMessage("onStartJob : Created...")
            } else {
                AppLog.Companion.logMessage("onStartJob : Failure...")
            }
        }
    }
    @SuppressLint("NewApi")
    fun cancelJob(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val jobScheduler = context.applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.cancel(1995)
        }else{
            // Below API 21 the reminders come from the alarm, so cancelling means cancelling that
            // alarm.
            MyBroadcastReceiver().turnOffAlarm(context)
        }
    }
}
