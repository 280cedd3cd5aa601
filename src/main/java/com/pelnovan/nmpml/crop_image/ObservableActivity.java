/*
 * An Activity that passes its created, started, stopped and destroyed events to each listener in
 * its public list, always after the framework's own handling. Listeners are called in the order
 * they were added. NoOpLifecycleListener gives an empty created callback, so subclasses supply
 * only the other three.
 */
package com.pelnovan.nmpml.crop_image;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * An Activity that notifies registered listeners of its lifecycle events
 */
public class ObservableActivity extends Activity {

  /**
   * A listener added after onCreate never gets the created event, so listeners must be registered
   * before that point.
   */
  public final ArrayList<LifecycleListener> listeners = new ArrayList<LifecycleListener>();

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Adding to or removing from the list inside a callback makes the ArrayList iterator throw
    // ConcurrentModificationException.
    for (LifecycleListener listener : listeners)
      listener.onActivityCreated(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    for (LifecycleListener listener : listeners)
      listener.onActivityDestroyed(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    for (LifecycleListener listener : listeners)
      listener.onActivityStarted(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    for (LifecycleListener listener : listeners)
      listener.onActivityStopped(this);
  }

  public abstract static class NoOpLifecycleListener implements LifecycleListener {
    @Override
    public void onActivityCreated(ObservableActivity activity) {
    }

  }

  public interface LifecycleListener {
    public void onActivityCreated(ObservableActivity activity);

    public void onActivityDestroyed(ObservableActivity activity);

    public void onActivityStarted(ObservableActivity activity);

    public void onActivityStopped(ObservableActivity activity);
  }
}
