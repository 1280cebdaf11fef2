/*
 * Stand-in for Jake Wharton's Timber logger (timber.log.Timber): the code calls a log member under an
 * obfuscated name that the served library lacks. tag(..) gives a tree whose one member logs to
 * android.util.Log at debug level.
 */
package timber.log;

import android.util.Log;

public final class Timber {
    private Timber() {
    }

    public static Tree tag(String tag) {
        return new Tree(tag);
    }

    public static final class Tree {
        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        public void O8〇oO8〇88(String message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
