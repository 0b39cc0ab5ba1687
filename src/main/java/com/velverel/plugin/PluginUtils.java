/*
 * Loads plugin classes by name through reflection, caches one instance per name, and relays host
 * activity events to them. Names registered for lifecycle get onCreate, pause, resume, stop,
 * save-state and destroy callbacks in registration order. Plugins that start activities reserve a
 * request code, so the matching result reaches only that plugin. onCreate must run first, since it
 * stores the activity and GL view that getMainActivity and runOnGLThread return and use. Results
 * headed for native code are posted onto the GL thread.
 */
package com.velverel.plugin;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class PluginUtils {
    private static final String TAG = "PluginUtils";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static PluginUtils sInstance = new PluginUtils();

    /**
     * Maps a reserved request code to the plugin awaiting that result; each entry lasts until its
     * result is delivered.
     */
    private Hashtable<Integer, InterfacePlugin> resultTable = new Hashtable<>();
    /**
     * Keyed by the name exactly as the caller passed it, slashes included.
     */
    private Hashtable<String, InterfacePlugin> loadedPlugins = new Hashtable<>();
    /**
     * Names that receive activity callbacks, kept unique and in registration order.
     */
    private List<String> lifeCyclePlugins = new ArrayList<>();

    private GLSurfaceView mGLSurfaceView = null;
    private Activity mActivity = null;

    private PluginUtils() {
    }

    public static PluginUtils getInstance() {
        return sInstance;
    }

    /**
     * Example: with 100 and 101 taken, passing 100 returns 102; the caller must start its activity
     * with the returned code, because that is the key onActivityResult looks up.
     */
    public int registerRequestCode(InterfacePlugin p, int requestCode) {
        // Pick the first request code at or above the given one that is still free
        while (resultTable.containsKey(requestCode)) requestCode++;
        resultTable.put(requestCode, p);
        return requestCode;
    }

    /**
     * Registering does not load the plugin; onPause, onResume, onStop and the result broadcast
     * only read the cache and drop any name not loaded yet.
     */
    public void registerLifeCycle(String classFullName) {
        if (!lifeCyclePlugins.contains(classFullName)) {
            lifeCyclePlugins.add(classFullName);
        }
    }

    /**
     * Converts slashes to dots for Class.forName and builds the instance with the no-argument
     * constructor. Returns null if the class is missing or construction throws; a null result is
     * not cached, so a later call tries again.
     */
    public InterfacePlugin getPluginByName(String classFullName) {
        InterfacePlugin plugin = null;
        if (loadedPlugins.containsKey(classFullName)) {
            plugin = loadedPlugins.get(classFullName);
        } else {
            Class<?> classPlugin = null;
            Log.i(TAG, "class name : ----" + classFullName + "----");
            try {
                classPlugin = Class.forName(classFullName.replace('/', '.'));
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "Class " + classFullName + " not found.");
                e.printStackTrace();
                return plugin;
            }
            try {
                plugin = (InterfacePlugin) classPlugin.getDeclaredConstructor().newInstance();
                if (plugin != null) {
                    loadedPlugins.put(classFullName, plugin);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return plugin;
    }

    public void removePluginByName(String classFullName) {
        // Lifecycle plugins are skipped here, so they stay loaded until onDestroy.
        if (loadedPlugins.containsKey(classFullName) && !lifeCyclePlugins.contains(classFullName)) {
            loadedPlugins.get(classFullName).onDestroyPlugin();
            loadedPlugins.remove(classFullName);
        }
    }

    public Activity getMainActivity() {
        return mActivity;
    }

    /**
     * mGLSurfaceView is null until onCreate sets it, so calls must come after onCreate.
     */
    public void runOnGLThread(Runnable r) {
        mGLSurfaceView.queueEvent(r);
    }

    /**
     * The activity and view are stored before any plugin runs, so plugins can use getMainActivity
     * and runOnGLThread from onCreatePlugin.
     */
    public void onCreate(Activity activity, GLSurfaceView glSurfaceView, Bundle savedInstanceState) {
        mActivity = activity;
        mGLSurfaceView = glSurfaceView;
        for (Iterator<String> it = lifeCyclePlugins.iterator(); it.hasNext(); ) {
            String classFullName = it.next();
            // This loads each lifecycle plugin on first use. Plugins that fail to load or throw
            // from onCreatePlugin are dropped, so later callbacks skip them and a later load makes a
            // new instance.
            InterfacePlugin plugin = getPluginByName(classFullName);
            if (plugin != null) {
                try {
                    plugin.onCreatePlugin(savedInstanceState);
                } catch (Exception e) {
                    Log.w(TAG, "Plugin " + classFullName + " failed in onCreatePlugin.", e);
                    loadedPlugins.remove(classFullName);
                    it.remove();
                }
            } else {
                it.remove();
            }
        }
    }

    /**
     * Empties the lifecycle list, so names must be registered again before the next onCreate.
     */
    public void onDestroy() {
        for (Iterator<String> it = lifeCyclePlugins.iterator(); it.hasNext(); ) {
            String classFullName = it.next();
            InterfacePlugin plugin = loadedPlugins.get(classFullName);
            if (plugin != null) {
                plugin.onDestroyPlugin();
                loadedPlugins.remove(classFullName);
            }
            it.remove();
        }
    }

    /**
     * A reserved code goes only to its plugin and returns true. An unknown code goes to every
     * loaded lifecycle plugin, and the method returns false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultTable.containsKey(requestCode)) {
            for (Iterator<String> it = lifeCyclePlugins.iterator(); it.hasNext(); ) {
                String classFullName = it.next();
                InterfacePlugin plugin = loadedPlugins.get(classFullName);
                if (plugin != null) {
                    plugin.onActivityResult(requestCode, resultCode, data);
                } else {
                    it.remove();
                }
            }
            return false;
        } else {
            resultTable.get(requestCode).onActivityResult(requestCode, resultCode, data);
            // Frees the code, so registerRequestCode can hand it out again.
            resultTable.remove(requestCode);
        }
        return true;
    }

    public void onPause() {
        for (Iterator<String> it = lifeCyclePlugins.iterator(); it.hasNext(); ) {
            String classFullName = it.next();
            InterfacePlugin plugin = loadedPlugins.get(classFullName);
            if (plugin != null) {
                plugin.onPausePlugin();
            } else {
                it.remove();
            }
        }
    }

    public void onResume() {
        for (Iterator<String> it = lifeCyclePlugins.iterator(); it.hasNext(); ) {
            String classFullName = it.next();
            InterfacePlugin plugin = loadedPlugins.get(classFullName);
            if (plugin != null) {
                plugin.onResumePlugin();
            } else {
                it.remove();
            }
        }
    }

    public void onStop() {
        for (Iterator<String> it = lifeCyclePlugins.iterator(); it.hasNext(); ) {
            String classFullName = it.next();
            InterfacePlugin plugin = loadedPlugins.get(classFullName);
            if (plugin != null) {
                plugin.onStopPlugin();
            } else {
                it.remove();
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (Iterator<String> it = lifeCyclePlugins.iterator(); it.hasNext(); ) {
            String classFullName = it.next();
            // Unlike the other callbacks, this one loads missing plugins, so a lifecycle plugin
            // not yet cached gets a fresh instance here.
            InterfacePlugin plugin = getPluginByName(classFullName);
            if (plugin != null) {
                plugin.onSaveInstanceStatePlugin(outState);
            } else {
                it.remove();
            }
        }
    }

    public static void unloadPlugin(InterfacePlugin plugin) {
        // Builds the key in slash form, so it matches only plugins loaded under a slash-separated
        // name.
        String classFullName = plugin.getClass().getName().replace(".", "/");
        sInstance.removePluginByName(classFullName);
    }

    public static InterfacePlugin loadPlugin(String classFullName) {
        return sInstance.getPluginByName(classFullName);
    }

    public static native void onPluginResult(int requestCode, int resultCode, String jsonDetails);

    public static void onPluginResultAsync(final int requestCode, final int resultCode, final String jsonDetails) {
        // Moves the native call onto the GL thread; this needs the view that onCreate stores.
        sInstance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onPluginResult(requestCode, resultCode, jsonDetails);
            }
        });
    }
}
