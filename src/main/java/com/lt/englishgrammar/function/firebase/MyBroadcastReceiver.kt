/*
 * Delivers a daily reminder notification through AlarmManager. setupAlarm reads the push interval
 * in hours from AppPreference and, if it is positive, sets a repeating RTC_WAKEUP alarm. The alarm
 * first fires that many hours from now, then every day, and targets this receiver with
 * ACTION_PUSH. When onReceive sees ACTION_PUSH it posts a random reminder that opens MainActivity,
 * then calls setupAlarm again, which re-arms the alarm from the current time. turnOffAlarm
 * rebuilds an equal PendingIntent (same component, action and request code) so that AlarmManager
 * can match and cancel it.
 */
package com.lt.englishgrammar.function.firebase

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.app.Notification
import android.app.NotificationManager
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.logging.AppLog
import app.logging.AppPreference
import com.lt.englishgrammar.R
import com.lt.englishgrammar.function.main.MainActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.Random

class MyBroadcastReceiver: BroadcastReceiver(){
    /**
     * The same action string is set by setupAlarm and turnOffAlarm and checked in onReceive; all
     * three must agree for the alarm to be delivered and cancelled.
     */
    val ACTION_PUSH = "ACTION_PUSH"
    @SuppressLint("NewApi")
    private fun pushNotification(context: Context?){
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
        // nextInt(8) yields 0 to 7, so each of the eight messages can be chosen.
        val i = random.nextInt(list.size)
        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // The context must be non-null here; AppConfig.packageName is passed as the notification
        // channel id.
        val notification = NotificationCompat.Builder(context!!, AppConfig.packageName)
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
        val otifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 2062 makes a new reminder replace one still showing; MyJobService posts
        // with the same id.
        otifyMgr.notify(2062, notification)
        // Re-arming after each push re-reads the interval, so a changed push time takes effect,
        // and the next fire moves to now plus push_time hours.
        setupAlarm(context)
    }

    fun setupAlarm(context: Context) {
        val push_time = AppPreference(context).getInstance().getPushTime()
        if (push_time > 0){
            val now= Calendar.getInstance()
            // For example, push_time 3 at 09:00 gives a first alarm at 12:00, then one every 24
            // hours.
            now.add(Calendar.HOUR, push_time)
            AppLog.Companion.logTagged("setupAlarm",now.timeInMillis.toString())
            val bootReceiver = ComponentName(context, BootReceiver::class.java)
            val intent = Intent(context, MyBroadcastReceiver::class.java)
            intent.action = ACTION_PUSH
            // The request code 2032 must match turnOffAlarm. Setting an alarm with an equal
            // PendingIntent replaces the earlier alarm rather than adding a second one.
            val pendingIntent = PendingIntent.getBroadcast(context, 1992+40, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setRepeating(AlarmManager.RTC_WAKEUP,now.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
            // This enables the BootReceiver component, and DONT_KILL_APP keeps the running process
            // alive while the state changes.
            context.packageManager.setComponentEnabledSetting(bootReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        }
    }
    fun turnOffAlarm(context: Context){
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, MyBroadcastReceiver::class.java)
        intent.action = ACTION_PUSH
        val pendingIntent = PendingIntent.getBroadcast(context, 1992+40, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmMgr.cancel(pendingIntent)
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent throws here; a null action or any other action is ignored.
        if(intent!!.action != null)
        {
            if(intent.action == ACTION_PUSH){
                pushNotification(context)
            }
        }
    }
}
