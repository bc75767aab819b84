/*
 * Tagged logger that formats messages with optional arguments and an optional prefix. Debug output
 * depends on the tag length and on the platform log level, while warnings and errors are always
 * written to the log.
 */
package app.cast;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

public final class CastLogger {
    public final boolean loggable;
    /**
     * Optional and mutable; when null or empty, messages are left without a prefix.
     */
    public String prefix;

    @RecentlyNonNull
    public final String tag;

    public CastLogger(@RecentlyNonNull String tag) {
        Preconditions.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Android log tags longer than 23 characters are not accepted by Log.isLoggable
        this.loggable = tag.length() <= 23;
    }

    public final void logDebugWithException(@RecentlyNonNull Exception e, @RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        String tag = this.tag;
        // Level 3 is Log.DEBUG. The length flag is checked first, so an over-long tag never
        // reaches isLoggable.
        if (this.loggable && Log.isLoggable(tag, 3)) {
            Log.d(tag, formatMessage(message, args), e);
        }
    }

    public final void logDebug(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        String tag = this.tag;
        if (this.loggable && Log.isLoggable(tag, 3)) {
            Log.d(tag, formatMessage(message, args));
        }
    }

    public final void logErrorWithException(@RecentlyNonNull Exception e, @RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        Log.e(this.tag, formatMessage(message, args), e);
    }

    public final void logError(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        Log.e(this.tag, formatMessage(message, args));
    }

    public final void logWarning(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        Log.w(this.tag, formatMessage(message, args));
    }

    @RecentlyNonNull
    public final String formatMessage(@RecentlyNonNull String message, @RecentlyNonNull Object... args) {
        // String.format runs only when arguments are given, so a message that contains a literal
        // percent sign and has no arguments is logged as it is instead of failing. Locale.ROOT
        // keeps the formatting the same on every device.
        if (args.length != 0) {
            message = String.format(Locale.ROOT, message, args);
        }
        // Example: prefix "[p] " and message "done" give "[p] done", and an empty message gives
        // just the prefix.
        if (!TextUtils.isEmpty(this.prefix)) {
            String prefixText = String.valueOf(this.prefix);
            String messageText = String.valueOf(message);
            message = messageText.length() != 0 ? prefixText.concat(messageText) : new String(prefixText);
        }
        return message;
    }
}
