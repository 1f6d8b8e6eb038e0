package types

/** Ordinal 0 sets the ringtone, 1 the notification sound, 2 the alarm sound. */
enum class RingtoneTarget { CALLS, NOTIFICATIONS, ALARMS }
