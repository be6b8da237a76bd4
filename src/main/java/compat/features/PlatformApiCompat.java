/*
 * Static one-call wrappers over platform APIs: looking up and creating two notification channels
 * by fixed IDs, adding storage and battery constraints to job builders, ISO date formatting, UTC
 * conversion, and StrictMode unbuffered-IO detection.
 */
package compat.features;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.os.StrictMode;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class PlatformApiCompat {
    public static NotificationChannel getFallbackNotificationChannel(NotificationManager notificationManager) {
        // The lookup ID must match the one in createFallbackNotificationChannel, or the created
        // channel is never found; NotificationManager returns null when no channel with that ID
        // exists.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackNotificationChannel(String name) {
        // The channel still has to be passed to NotificationManager.createNotificationChannel
        // before it exists on the device.
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresStorageNotLow(flag);
    }

    public static NotificationChannel getAvailabilityNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityNotificationChannel(String name) {
        // One level above the fallback channel.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static String formatIsoLocalDate(LocalDateTime localDateTime) {
        // ISO_LOCAL_DATE prints only the date part in year-month-day form and drops the time of
        // day.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresBatteryNotLow(flag);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
