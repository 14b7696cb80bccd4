/*
 * Drives SearchManager against a local VideoSite server and configured sites of types 0, 1, 3 and
 * 4. Results are collected in the manager's video map, and RefreshEvents posted on EventBus are
 * recorded. Each test starts with a fresh config, no chosen sources, no SearchManager instance and
 * a set-up DetailActivity. Background work is awaited by idling the main looper.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import site.VideoSite;

@RunWith(RobolectricTestRunner.class)
public class SearchManagerTest {
    /**
     * Every RefreshEvent posted while the test is subscribed, in posting order.
     */
    private final List<RefreshEvent> events = new ArrayList<>();
    /**
     * Local server for the site files, new for each test and stopped in tearDown.
     */
    private VideoSite site;
    /**
     * Set-up detail screen; the fast-search fallback is expected to finish it.
     */
    private DetailActivity detail;

    @Subscribe
    public void onEvent(RefreshEvent event) {
        events.add(event);
    }

    private String site(String key, int type, String api, boolean searchable) {
        return String.format("{\"key\":\"%s\",\"name\":\"%s\",\"type\":%d,\"api\":\"%s\",\"searchable\":%b}",
                key, key, type, type == 3 || api.startsWith("http") ? api : "http://127.0.0.1:" + site.port() + "/" + api, searchable);
    }

    private void load(String... sites) {
        // Every config gets the same three parsers, p0 to p2; the switch test expects p1 and p2 to
        // be offered in turn.
        ConfigManager.get().load("{\"sites\":[" + String.join(",", sites)
                + "],\"parses\":[{\"name\":\"p0\"},{\"name\":\"p1\"},{\"name\":\"p2\"}]}");
    }

    @Before
    public void setUp() throws IOException {
        site = new VideoSite(0);
        // Four searchable sites of types 0, 1, 3 and 4, plus current (the playing video's site)
        // and hidden (not searchable).
        load(site("films", 0, "films.xml", true), site("shorts", 1, "shorts.json", true),
                site("spider", 3, "spider.CatalogSpider", true), site("remote", 4, "remote.json", true),
                site("current", 0, "shorts.xml", true), site("hidden", 0, "films.xml", false));
        // Stores TRUE under the key that autoSwitchOffReleasesAndPostsNothing sets to FALSE.
        Hawk.put("", Boolean.TRUE);
        // Clears the chosen sources, so every searchable site is eligible.
        Hawk.put(FileUtils.SELECTED_SOURCES, null);
        // Drops the singleton, so getInstance builds a new manager for this test.
        SearchManager.instance = null;
        detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // Registered after setup, so only events from the test body are recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        site.stop();
    }

    private static void idle() {
        // Runs the main-looper tasks due within 20 ms of fake time, delivering posted results and
        // callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, about 5 s of real sleep, letting pool threads work and the looper
        // deliver their posts. On timeout it returns quietly, and the assertion after it fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /**
     * Makes a video from the current site the one being played, with one play source per given
     * name.
     */
    private static VodInfo playing(String title, String... flags) {
        VodInfo vod = new VodInfo();
        vod.name = title;
        vod.sourceKey = "current";
        vod.seriesFlags = new ArrayList<>();
        for (String name : flags) {
            VodInfo.VodSeriesFlag flag = new VodInfo.VodSeriesFlag();
            flag.name = name;
            vod.seriesFlags.add(flag);
        }
        App.instance.vodInfo = vod;
        return vod;
    }

    private SearchManager search(String title) {
        playing(title);
        SearchManager manager = SearchManager.getInstance();
        // A code 1 result, meaning no further choice, is expected to start a site search for the
        // playing title.
        new ResultHandler(manager).invoke(new LoadResult(1, "", ""));
        return manager;
    }

    // the sites whose video landed in the map, or was already taken from it for a switch (23)
    private Set<String> found(SearchManager manager, String title) {
        // Copies the values, so adding the switched videos leaves the manager's map unchanged.
        List<Movie.Video> videos = new ArrayList<>(manager.getVideoMap().values());
        for (RefreshEvent event : events) {
            if (event.type == 23) {
                videos.add((Movie.Video) event.obj);
            }
        }
        Set<String> keys = new TreeSet<>();
        for (Movie.Video video : videos) {
            // Every kept video must carry exactly the searched title.
            assertEquals(title, video.name);
            keys.add(video.sourceKey);
        }
        return keys;
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (RefreshEvent event : events) {
            types.add(event.type);
        }
        return types;
    }

    @Test
    public void emptyVideoMapSearchesEverySearchableOtherSite() throws InterruptedException {
        SearchManager manager = search("Big Buck Bunny");
        // The progress dialog must be showing as soon as the search starts.
        assertTrue(manager.progressDialog.dialog.isShowing());
        // Expects four sites: current is skipped although searchable, and hidden is skipped
        // because it is not searchable.
        await(() -> found(manager, "Big Buck Bunny").size() >= 4);
        assertEquals(new TreeSet<>(Arrays.asList("films", "remote", "shorts", "spider")), found(manager, "Big Buck Bunny"));
    }

    @Test
    public void onlyExactNamesAreKeptUpToFive() {
        SearchManager manager = SearchManager.getInstance();
        for (SourceBean bean : ConfigManager.get().getSourceBeanList()) {
            // Every site, current and hidden included, is fed the same two-entry list.
            manager.loadSource("{\"list\":[{\"name\":\" Sintel \"},{\"name\":\"Sintel 2\"}]}", bean, "Sintel");
        }
        // Six sites each offer a match, yet the map stops at five. The padded " Sintel " counts
        // and is kept with its spaces, while "Sintel 2" never does.
        assertEquals(5, manager.getVideoMap().size());
        for (Movie.Video video : manager.getVideoMap().values()) {
            assertEquals(" Sintel ", video.name);
        }
    }

    @Test
    public void brokenSitesAddNothingAndStopNothing() throws IOException, InterruptedException {
        int closed;
        // Opens and closes a socket to get a port where nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // One failure per site: a refused connection, XML served to a JSON site, a spider class
        // that does not exist and a remote path expected to fail; the last site works.
        load(site("gone", 0, "http://127.0.0.1:" + closed + "/films.xml", true), site("broken", 1, "films.xml", true),
                site("badspider", 3, "spider.Missing", true), site("missing", 4, "nothing.json", true),
                site("good", 0, "films.xml", true));
        SearchManager manager = SearchManager.getInstance();
        // Runs the search task directly on a three-thread pool, bypassing ResultHandler, with the
        // site keys in this order.
        ThreadPool.execute(ThreadPool.getPool(3), new SourceSearchTask(
                new ArrayList<>(Arrays.asList("gone", "broken", "badspider", "missing", "good")), manager, "Sintel"));
        await(() -> manager.getVideoMap().containsKey("good"));
        // Only the good site lands in the map, so the failures neither add entries nor stop the
        // sites after them.
        assertEquals(Set.of("good"), manager.getVideoMap().keySet());
    }

    @Test
    public void chosenSitesLimitTheSearch() throws InterruptedException {
        // Chosen sites are spider, remote and current; current is still left out as the playing
        // video's site, leaving two. The map is copied into a HashMap because getSelectedSources
        // returns that type.
        Hawk.put(FileUtils.SELECTED_SOURCES, new HashMap<>(Map.of("spider", "Spider", "remote", "Remote", "current", "Current")));
        SearchManager manager = search("Big Buck Bunny");
        await(() -> found(manager, "Big Buck Bunny").size() >= 2);
        assertEquals(new TreeSet<>(Arrays.asList("remote", "spider")), found(manager, "Big Buck Bunny"));
    }

    /**
     * Each call asks the manager for the next switch, then lets the main looper deliver what was
     * posted.
     */
    private static void dispatch(int times) {
        for (int i = 0; i < times; i++) {
            SearchManager.getInstance().dispatchTasks();
            idle();
        }
    }

    @Test
    public void failedVideoSwitchesPlaySourceParsersSiteThenFastSearch() throws InterruptedException {
        VodInfo vod = playing("Sintel", "f0", "f1");
        List<ParseBean> parses = ConfigManager.get().getParseBeanList();
        // Four failures in a row.
        dispatch(4);
        SearchManager manager = SearchManager.getInstance();
        await(() -> types().contains(23) && manager.getVideoMap().size() == 1);
        // Expected order: the second play source (22), parsers p1 and p2 (21 twice), then a video
        // from another site (23).
        assertEquals(Arrays.asList(22, 21, 21, 23), types());
        assertEquals(vod.seriesFlags.get(1), events.get(0).obj);
        assertEquals(parses.get(1), events.get(1).obj);
        assertEquals(parses.get(2), events.get(2).obj);
        // films and spider both match; one was taken for the site switch and the other stays in
        // the map.
        assertEquals(new TreeSet<>(Arrays.asList("films", "spider")), found(manager, "Sintel"));
        // After the site switch, the dialog is closed and both the parser loader and the flag
        // index are back at their start.
        assertFalse(manager.progressDialog.dialog.isShowing());
        assertFalse(manager.getParseLoader().enabled);
        assertEquals(0, manager.getParseLoader().index);
        assertEquals(0, ((FlagItemLoader) manager.flagLoader.getValue()).flagIndex);

        // A second round repeats the cycle and uses up the remaining site video.
        dispatch(4);
        assertEquals(Arrays.asList(22, 21, 21, 23, 22, 21, 21, 23), types());
        assertTrue(manager.getVideoMap().isEmpty());
        // A third round has no site video left: after the parsers it opens FastSearchActivity with
        // the title and finishes the detail screen instead of posting 23.
        dispatch(4);
        assertEquals(Arrays.asList(22, 21, 21, 23, 22, 21, 21, 23, 22, 21, 21), types());
        Intent intent = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(FastSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(detail.isFinishing());
        FastSearchActivity fastSearch = Robolectric.buildActivity(FastSearchActivity.class, intent).setup().get();
        ViewGroup content = fastSearch.findViewById(android.R.id.content);
        // The new screen shows the title that came in the intent extra.
        assertEquals("Sintel", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void autoSwitchOffReleasesAndPostsNothing() {
        // With this setting FALSE, the first answer of a search must release the manager instead
        // of switching.
        Hawk.put("", Boolean.FALSE);
        SearchManager manager = SearchManager.getInstance();
        // Kept now, because release sets progressDialog to null.
        Dialog dialog = manager.progressDialog.dialog;
        manager.pendingSearch = true; // the first answer of a running search arrives
        // loadSource still returns a non-null result for the match, yet nothing is posted, the
        // singleton is cleared, and the dialog is dropped and closed.
        assertNotNull(manager.loadSource("{\"list\":[{\"name\":\"Sintel\"}]}", ConfigManager.get().getSource("shorts"), "Sintel"));
        idle();
        assertTrue(events.isEmpty());
        assertNull(SearchManager.instance);
        assertNull(manager.progressDialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void releaseCancelsTheRunningSearch() throws InterruptedException {
        SearchManager manager = search("Elephants Dream");
        Dialog dialog = manager.progressDialog.dialog;
        // Kept to check cancellation after release.
        ThreadPool.Cancelable<Object> task = manager.pendingRequest;
        Thread.sleep(100); // the search has asked its sites; their answers wait on the main thread
        // release must mark the running task canceled and close the dialog.
        manager.release();
        assertTrue(task.canceled);
        assertFalse(dialog.isShowing());
        // Answers already under way still fill the map after release, but no switch event follows
        // and the singleton stays cleared.
        await(() -> manager.getVideoMap().containsKey("films"));
        idle();
        assertNull(SearchManager.instance);
        assertTrue(events.isEmpty());
    }
}
