package wtf.n1zamu.util;

import java.time.Duration;
import java.time.LocalDateTime;

public class TimeUtil {

    /**
     * Seconds from now to the next hour:minute, today if it is still ahead, else tomorrow.
     */
    public static long calculateTime(int hour, int minute) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime time = now.withHour(hour).withMinute(minute).withSecond(0).withNano(0);
        // A time equal to now counts as passed; the result, truncated to seconds, lies in 0 to
        // 86400.
        if (!time.isAfter(now)) time = time.plusDays(1);
        return Duration.between(now, time).getSeconds();
    }
}
