/*
 * Keeps one lazily built manager per string key, all sharing a single Context. getManager looks up
 * the cache and builds the manager on its first request. The release and isRunning methods walk
 * the same cache. Every public method is synchronized on the controller, so cache reads and writes
 * are serialized.
 */
package kr.co.teltetor.hce.controller;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import kr.co.teltetor.hce.manager.ApiManager;
import kr.co.teltetor.hce.manager.BaseManager;
import kr.co.teltetor.hce.manager.CardProfileManager;
import kr.co.teltetor.hce.manager.CommandManager;
import kr.co.teltetor.hce.manager.DBManager;
import kr.co.teltetor.hce.manager.NetworkManager;

public class ManagerController {
    /**
     * Cache from an IDX_MGR_* key to its manager; entries are never removed, even after release.
     */
    private HashMap<String, BaseManager> loaders;
    private Context context;


    public final static String IDX_MGR_CARD_PROF = "IDX_MGR_CARD_PROF";
    public final static String IDX_MGR_COMMAND = "IDX_MGR_COMMAND";
    public final static String IDX_MGR_NETWORK = "IDX_MGR_NETWORK";
    public final static String IDX_MGR_DB = "IDX_MGR_DB";
    public final static String IDX_MGR_API = "IDX_MGR_API";


    public ManagerController(Context context) {
        this.context = context;
        loaders = new HashMap<>();
    }

    public synchronized BaseManager getManager(String key) {
        BaseManager result;

        // An unknown key gets null from createManager, and that null is stored too. Later calls
        // with that key return null straight from the cache.
        if (loaders.containsKey(key)) {
            result = loaders.get(key);
        } else {
            result = createManager(context, key);
            loaders.put(key, result);
        }

        return result;
    }

    /**
     * Returns null for any key that isn't one of the five IDX_MGR_* constants.
     */
    private synchronized BaseManager createManager(Context context, String key) {
        BaseManager manager = null;

        if (TextUtils.equals(key, IDX_MGR_COMMAND)) {
            manager = new CommandManager(context);
        } else if (TextUtils.equals(key, IDX_MGR_DB)) {
            manager = new DBManager(context, null, 1);

        } else if (TextUtils.equals(key, IDX_MGR_NETWORK)) {
            manager = new NetworkManager(context);

        } else if (TextUtils.equals(key, IDX_MGR_API)) {
            // The API manager receives this controller itself, not just the context.
            manager = new ApiManager(context, this);

        } else if (TextUtils.equals(key, IDX_MGR_CARD_PROF)) {
            manager = new CardProfileManager(context);

        }

        return manager;
    }

    /**
     * Passes the flag to every cached manager but keeps the entries, so getManager still returns
     * the released instances afterwards.
     */
    public synchronized void release(boolean removeList) {
        for (String key : loaders.keySet()) {
            BaseManager manager = loaders.get(key);
            if (manager != null) {
                manager.release(removeList);
            }
        }
    }

    public synchronized void release(BaseManager releaseManager) {
        for (String key : loaders.keySet()) {
            BaseManager manager = loaders.get(key);

            // Matches by equals, so every cached entry equal to the argument is released with
            // true.
            if (manager != null && manager.equals(releaseManager)) {
                manager.release(true);
            }
        }
    }

    /**
     * True only when an equal manager is cached and also reports running; a manager never fetched
     * through this controller gives false.
     */
    public synchronized boolean isRunning(BaseManager releaseManager) {
        for (String key : loaders.keySet()) {
            BaseManager manager = loaders.get(key);

            if (manager != null && manager.equals(releaseManager) && manager.isRunning()) {
                return true;
            }
        }

        return false;
    }
}
