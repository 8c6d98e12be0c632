package com.galbeto.trust.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间格式化工具。Texts are English, in the device's time zone.
 */
object TimeUtils {

    /**
     * Unix time in whole seconds, as text: 1234567 ms gives "1234".
     */
    @JvmStatic
    fun getTimeStamp(timeMillis: Long): String {
        return (timeMillis / 1000).toString()
    }

    /**
     * Formats a time in milliseconds with the pattern and English month and am/pm names.
     */
    @JvmStatic
    fun dateToStringEnglish(timeMillis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(timeMillis))
    }

    /**
     * Time of a message or comment, shorter the closer it is to now: "14:05" today, "Yesterday
     * 14:05", "Mar 5 14:05" earlier this year, "Mar 5, 2023 14:05" in an earlier year. Times in
     * the future are shown like today's or by their date.
     */
    @JvmStatic
    fun transformTimeInside(date: Date): String {
        val now = Calendar.getInstance()
        val time = Calendar.getInstance().apply { this.time = date }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        val pattern = when {
            isSameDay(now, time) -> "HH:mm"
            isSameDay(yesterday, time) -> "'Yesterday' HH:mm"
            now.get(Calendar.YEAR) == time.get(Calendar.YEAR) -> "MMM d HH:mm"
            else -> "MMM d, yyyy HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
    }

    private fun isSameDay(first: Calendar, second: Calendar): Boolean {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
