// Stand-in for the support library's LocalBroadcastManager (short name c): in-app broadcasts,
// delivered on the main looper after the sending call.
package android.support.v4.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class c {
    private record Entry(BroadcastReceiver receiver, IntentFilter filter) {
    }

    private static c instance;

    private final Context app;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Entry> entries = new ArrayList<>();

    private c(Context app) {
        this.app = app;
    }

    /** The instance of the context's application (a new one when the application changed). */
    public static synchronized c a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.app != app) {
            instance = new c(app);
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        entries.add(new Entry(receiver, filter));
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        entries.removeIf(e -> e.receiver() == receiver);
    }

    /** sendBroadcast: each receiver whose filter has the intent's action gets it, later. */
    public void a(Intent intent) {
        List<Entry> targets = new ArrayList<>();
        synchronized (this) {
            for (Entry e : entries) {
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
