/*
 * Sets up the main screen. It clears the action bar's background and elevation, and sends a
 * first-time user to onboarding. It builds four pages in a ViewPager2 linked to a TabLayout
 * through one shared PageSelectionListener, and wires the upload button to a file picker. It also
 * registers a "download_success" broadcast receiver and a DeviceRegistry listener, then asks for
 * notification permission. updateForTab shows the upload button and the server switch only on the
 * first tab, and onDestroy undoes both registrations made in onCreate.
 */
package bca.sendit.filetransfer;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.DecorActionBar;

import components.DownloadReceiver;
import components.FilePickerLauncher;

import app.fragments.DevicesFragment;
import app.fragments.DownloadsFragment;
import app.fragments.HomeFragment;
import fragments.SettingsFragment;

import pages.Page;
import pages.PageSelectionListener;
import pages.PagesAdapter;

import permissions.NotificationPermission;

import preferences.Prefs;

import registry.DeviceRegistry;

import resources.ResourceCompat;

import upload.FileUploadSession;

import app.ui.ClickHandler;
import app.ui.ContentCallbacks;
import app.ui.MainActivityHolder;
import app.ui.MainPageChangeListener;
import app.ui.MessageListener;
import app.ui.ServiceChecker;
import app.ui.TabSelectionListener;

import views.ViewHelper;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends CompatActivity {
    /**
     * Position of the home page in the pages list; updateForTab treats only this position as the
     * home tab.
     */
    public static final int DEFAULT_TAB = 0;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public PageSelectionListener pageSelection;
    public FloatingActionButton uploadButton;
    public SwitchCompat serverSwitch;
    public DownloadReceiver receiver;
    public MessageListener messageListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompatDelegate delegate = getCompatDelegate();
        delegate.installDecor();
        DecorActionBar actionBar = delegate.actionBar;
        if (actionBar != null) {
            // A transparent background plus zero elevation makes the action bar blend into the
            // content below it.
            Drawable drawable = ResourceCompat.Drawables.getDrawable(this, android.R.color.transparent);
            actionBar.container.setPrimaryBackground(drawable);
            ViewHelper.Elevation.set(actionBar.container, 0.0F);
        }

        // Check if this is the first launch
        if (Prefs.getDefault(this).getBoolean("first_launch", true)) {
            // Launch the onboarding activity
            startActivity(new Intent(this, OnBoardActivity.class));
            finish();
        }

        setContentView(R.layout.activity_main);

        // The upload session is a static singleton, so it is created once and reused when this
        // activity is recreated.
        if (FileUploadSession.instance == null) {
            FileUploadSession.instance = new FileUploadSession();
        }

        // List order fixes the tab positions, so HomeFragment must stay at index 0 to match
        // DEFAULT_TAB.
        List<Page> pages = Arrays.asList(
                new Page(new HomeFragment(), getString(R.string.app_name)),
                new Page(new DownloadsFragment(), "Downloads"),
                new Page(new DevicesFragment(), " Online Devices"),
                new Page(new SettingsFragment(), "Settings")
        );
        pageSelection = new PageSelectionListener(this, pages, new MainActivityHolder(this));
        viewPager = findViewById(R.id.content_view_pager);

        PagesAdapter pagerAdapter = new PagesAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.pageChangeCallbacks.callbacks.add(new MainPageChangeListener(pageSelection));

        tabLayout = findViewById(R.id.menuTabs);
        TabSelectionListener tabListener = new TabSelectionListener(pageSelection);
        // This only skips the add when an equal listener is already registered; a fresh instance
        // matches only if TabSelectionListener defines equality.
        if (!tabLayout.selectedListeners.contains(tabListener)) {
            tabLayout.selectedListeners.add(tabListener);
        }

        // The listener needs both views and the attached flag before selectTab runs, so these
        // assignments must come before that call.
        pageSelection.viewPager = viewPager;
        pageSelection.tabLayout = tabLayout;
        pageSelection.attached = true;

        pageSelection.selectTab(DEFAULT_TAB);

        FilePickerLauncher filePicker = new FilePickerLauncher(this, new MainActivityHolder(this));
        uploadButton = findViewById(R.id.fab_upload);
        uploadButton.setOnClickListener(new ClickHandler(1, filePicker));

        receiver = new DownloadReceiver(this, new ContentCallbacks(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction("download_success");
        // The receiver is unregistered in onDestroy through receiver.context, which is this
        // activity.
        registerReceiver(receiver.broadcastReceiver, filter);

        messageListener = new MessageListener(0, this);
        // DeviceRegistry.listeners is static and holds this activity through the listener until
        // onDestroy removes it.
        DeviceRegistry.listeners.add(messageListener);

        NotificationPermission notificationPermission = new NotificationPermission();
        // AndroidX requires registerForActivityResult to run before the activity is started, which
        // is why it sits in onCreate. The launch happens right away.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), notificationPermission)
                .launch("android.permission.POST_NOTIFICATIONS");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.run_server);
        serverSwitch = item.getActionView().findViewById(R.id.menu_switch);
        // The switch starts out matching whether the web service is already running.
        serverSwitch.setChecked(ServiceChecker.isWebServiceRunning(this));
        serverSwitch.setOnClickListener(new ClickHandler(0, this));
        // The menu is built after onCreate, so serverSwitch was still null on earlier updateForTab
        // calls. This call applies the current tab to it.
        updateForTab(pageSelection.position);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        receiver.context.unregisterReceiver(receiver.broadcastReceiver);
        // Removing the listener from the static list releases this activity when it is destroyed.
        DeviceRegistry.listeners.remove(messageListener);
    }

    /**
     * For example, tabPosition 2 hides the upload button with animation and sets the switch to
     * GONE. Null checks are needed because either view may not exist yet.
     */
    public final void updateForTab(int tabPosition) {
        boolean isHomeTab = (tabPosition == DEFAULT_TAB);
        if (uploadButton != null) {
            if (isHomeTab) {
                uploadButton.show(null, true);
            } else {
                uploadButton.hide(null, true);
            }
        }
        if (serverSwitch != null) {
            serverSwitch.setVisibility(isHomeTab ? View.VISIBLE : View.GONE);
        }
    }
}
