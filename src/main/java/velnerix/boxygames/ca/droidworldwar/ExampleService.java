/*
 * A started service that handles no intents and refuses binding; the system's restart policy alone
 * keeps it running.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service GameActivity starts with the game and stops again; while it runs, the game checks
 * the training, heal and work timers (_check_service_running). It does no work of its own.
 */
public class ExampleService extends Service {

	@Override
	public int onStartCommand(Intent _intent, int _flags, int _startId) {
		// Sticky, so the system recreates the service after killing its process.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent _intent) {
		return null;
	}
}
