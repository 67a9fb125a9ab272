// Stand-in for the support library's LocalBroadcastManager: in-app broadcasts,
// delivered on the main looper after the sending call.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private record Entry(BroadcastReceiver receiver, IntentFilter filter) {
    }

    private static LocalBroadcastManager instance;

    private final Context app;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Entry> entries = new ArrayList<>();

    private LocalBroadcastManager(Context app) {
        this.app = app;
    }

    /** The instance of the context's application (a new one when the application changed). */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The library creates a single instance for the process from the application context and
        // never replaces it.
        if (instance == null || instance.app != app) {
            instance = new LocalBroadcastManager(app);
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        entries.add(new Entry(receiver, filter));
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        entries.removeIf(e -> e.receiver() == receiver);
    }

    /** Each receiver whose filter has the intent's action gets it, later. */
    public void sendBroadcast(Intent intent) {
        List<Entry> targets = new ArrayList<>();
        synchronized (this) {
            for (Entry e : entries) {
                // Only the action is compared here; the library matches the whole filter,
                // including data type, scheme and categories.
                if (e.filter().hasAction(intent.getAction())) {
                    targets.add(e);
                }
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        main.post(() -> {
            for (Entry e : targets) {
                boolean registered;
                synchronized (this) {
                    registered = entries.contains(e);
                }
                if (registered) {
                    e.receiver().onReceive(app, intent);
                }
            }
        });
    }
}
