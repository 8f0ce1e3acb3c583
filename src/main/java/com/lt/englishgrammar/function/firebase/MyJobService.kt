/*
 * Posts the reminder on devices that use JobScheduler. When the job runs, it shows a random
 * message with the same title, texts and id 2062 as MyBroadcastReceiver, so the two replace each
 * other's notification. It then asks PushScheduler for the next one-shot job, forming a chain of
 * jobs. onStartJob returns false because all work is done synchronously, and onStopJob returns
 * false so the system does not retry a stopped job.
 */
package com.lt.englishgrammar.function.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.logging.AppLog
import com.lt.englishgrammar.R
import com.lt.englishgrammar.function.main.MainActivity
import java.util.ArrayList
import java.util.Random

/**
 * JobService and JobParameters exist only from API 21.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class MyJobService: JobService(){
    private fun pushNotification(context: Context) {
        val list = ArrayList<String>()
        list.add("How are you today? This time to improve your english!")
        list.add("Have a nice day. Don't forget to try to practice grammar ^^")
        list.add("Try with some grammar question. Will Help You Improve English.")
        list.add("Tom gave me the present, ______ was wrapped beautifully.")
        list.add("We all know that the Earth ________ (to be) round.")
        list.add("Learning and reviewing the most english tenses (15 minutes a day)")
        list.add("Practise and improve your English language skills from beginner to advanced level")
        list.add("15 Minute a day to Improve English Grammar/Tenses/Spoken!")
        val random = Random()
        // The index is 0 to 7, matching the eight messages.
        val i = random.nextInt(list.size)
        val intent = Intent(context, MainActivity::class.java)
        // Tapping the notification opens MainActivity; request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent for every reminder.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, AppConfig.packageName)
            .setSmallIcon(R.drawable.world)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setContentTitle("15 minutes a day")
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(list[i]))
            .setContentText(list[i])
            .setContentIntent(pendingIntent)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .build()
        notification.flags = Notification.FLAG_AUTO_CANCEL
        val otifyMgr = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        otifyMgr.notify(2062, notification)
    }
    override fun onStartJob(params: JobParameters?): Boolean {
        AppLog.Companion.logMessage("onStartJob... Checking")
        pushNotification(applicationContext)
        // Scheduling the next job here is what keeps the reminders repeating; if push time is 0 or
        // less, scheduleJob does nothing and the chain stops.
        PushScheduler.scheduleJob(applicationContext)
        // Returning false tells the system the work is finished, so jobFinished does not need to
        // be called.
        return false
    }
    override fun onStopJob(params: JobParameters?): Boolean {
        AppLog.Companion.logMessage("onStopJob... Checking")
        return false
    }
}
