/*
 * A started service that broadcasts a countdown refresh every 10 seconds. A Timer thread fires
 * RefreshTask, which posts to handler on the thread that created the service. That handler sends
 * an empty Message to refreshHandler, which broadcasts the shared intent with extra
 * countdown=countdownRoute. Binding is not supported.
 */
package com.pelnovan.nmpml.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class RefreshViewsService extends Service {

    public Intent broadcastIntent = new Intent("nmmt.tracker.com.nmmc.countdown_br");
    public Handler handler = new Handler();
    public Timer timer = null;

    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
// If we get killed, after returning from here, restart
        if (timer!= null){
            timer.cancel();
            timer = new Timer();
            timer.scheduleAtFixedRate(new RefreshTask(),0,10*1000);
        }
        else {
            timer = new Timer();
            timer.scheduleAtFixedRate(new RefreshTask(),0,10*1000);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks. A cancelled Timer cannot be rescheduled, which is why
        // onStartCommand always builds a new one.
        timer.cancel();
    }

    public class RefreshTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run executes on the Timer's background thread, so this hop moves the work
            // onto the handler's looper before anything is broadcast.
            handler.post(new Runnable() {
                public void run() {
                    Message msg = new Message();
                    refreshHandler.sendMessage(msg);
                }
            });
        }
    };

    public Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            broadcastIntent.putExtra("countdown", "countdownRoute");
            sendBroadcast(broadcastIntent);
            super.handleMessage(msg);
        }
    };
}
