package com.gallevo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.gallevo.R;
import com.gallevo.databinding.ActivityStartBinding;
import com.gallevo.enums.ProType;
import com.gallevo.enums.Roles;
import com.gallevo.helper.FirebaseHelper;
import com.gallevo.listener.OnAppParamsTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.room.factory.ViewModelProviderListFactory;
import com.gallevo.room.helper.WordSetupHelper;
import com.gallevo.room.view_model.WordViewModel;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.InternetCheck;
import com.gallevo.services.asynctasks.remotedatabase.AppEventTask;
import com.gallevo.services.asynctasks.remotedatabase.AppParamsTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.DefaultPreferencesLoader;
import com.gallevo.util.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class StartActivity extends AppCompatActivity implements OnAppParamsTaskCompleted {

    ActivityStartBinding binding;
    private MySharedPreferences mySharedPreferences;
    private static User user;
    private FirebaseHelper firebaseHelper;

    static {
        // Initiate remote socket logger
        new GalleVoSocketLoggerTask().execute();
        user = new User();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding =  ActivityStartBinding.inflate(getLayoutInflater());
        View view = this.binding.getRoot();
        setContentView(view);

        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);
        // Set App Version

        mySharedPreferences.writeString("app_version", AppUtils.getVersionInfo(this));
        mySharedPreferences.writeString("os_version", AppUtils.getAndroidDetails());

        user = getUserFromSharedPrefs(mySharedPreferences);

        firebaseHelper = FirebaseHelper.getSharedInstance(this);

        // Set App Version
        this.binding.startTextVersion.setText(AppUtils.getVersionInfo(this));

        PreferenceManager.setDefaultValues(this, getResources().getString(R.string.global_prefs_name), Context.MODE_PRIVATE, R.xml.default_params, false);

        DefaultPreferencesLoader defaultPreferencesLoader  = new DefaultPreferencesLoader(mySharedPreferences);
        defaultPreferencesLoader.setDefaultParams();

        // Step 1: Check if connected to Internet
        new InternetCheck(isConnected ->{
            if(isConnected) {
                // Step 2: Refresh app parameters
               new AppParamsTask(this, this, user).execute();
            } else {
                AppUtils.getToast(this, "Connect to the internet and try again.", Toast.LENGTH_LONG).show();
            }
        });

    }
    @Override
    protected void onStart () {
        super.onStart();
    }
    @Override
    protected void onStop () {
        super.onStop();
    }

    @Override
    protected void onPause () {
        super.onPause();
    }
    @Override
    protected void onDestroy () {
        super.onDestroy();
    }

    private User getUserFromSharedPrefs(MySharedPreferences sharedPrefs) {
        // Start from an empty user, so that a signed-out user is not kept from an earlier start.
        user = new User();
        if (sharedPrefs.readBoolean("google_is_user_logged_in", false)){
            user.setFirstName(sharedPrefs.readString("google_first_name"));
            user.setLastName(sharedPrefs.readString("google_last_name"));
            user.setFullName(sharedPrefs.readString("google_full_name"));
            user.setEmailId(sharedPrefs.readString("google_email_id"));
            user.setSource("ANDROID_GOOGLE");
        } else if(sharedPrefs.readBoolean("facebook_is_user_logged_in", false)) {
            user.setFirstName(sharedPrefs.readString("facebook_first_name"));
            user.setLastName(sharedPrefs.readString("facebook_last_name"));
            user.setFullName(sharedPrefs.readString("facebook_full_name"));
            user.setEmailId(sharedPrefs.readString("facebook_email_id"));
            user.setSource("ANDROID_FACEBOOK");
        } else if (sharedPrefs.readBoolean("local_is_user_logged_in", false)) {
            user.setFirstName(sharedPrefs.readString("local_first_name"));
            user.setLastName(sharedPrefs.readString("local_last_name"));
            user.setFullName(sharedPrefs.readString("local_full_name"));
            user.setEmailId(sharedPrefs.readString("local_email_id"));
            user.setSource("ANDROID_NATIVE");
        }

        return additionalUserDetails(user);
    }

    private User additionalUserDetails(User user){
        if(user!=null && user.getEmailId()!=null && !user.getEmailId().equals("")){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("America/New_York"));

            String now = formatter.format(new Date());
            List<String> roles = new ArrayList<>();
            roles.add(Roles.USER.toString());
            List<String> pro_types = new ArrayList<>();
            pro_types.add(ProType.WORD_LISTS.toString());
            user.setEnabled(true);
            user.setType("user");
            user.setProTypes(pro_types);
            user.setCreatedt(now);
            user.setRoles(roles);

        }
        return user;
    }


    @Override
    public void onAppParamsCompleted(Map<String, String> resultMap) {
        if(resultMap.containsKey("status") && "success".equals(resultMap.get("status"))) {
            if(user != null && !AppUtils.isEmpty(user.getEmailId())) {
                updateUI();
            } else {
                navigateToSignInScreen();
            }
        } else {
            Snackbar snackbar = Snackbar.make(this.findViewById(R.id.root_new), "Error communicating with servers!",BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setTextColor(Color.RED);
            snackbar.setAction("RETRY", view -> {
                view.setVisibility(View.GONE);
                reloadStartActivity();
            }).show();
        }
    }

    private void updateUI() {
        if(user.getEmailId() != null && !user.getEmailId().equals("")){
            // Load the user's data
            initData();
        } else {
            navigateToSignInScreen();
        }
    }

    public void initData() {
        if(user != null) {
            firebaseHelper.logUser(user);
            firebaseHelper.logLoginEvent();
            new AppEventTask(this, user, "login", user.getEmailId()).execute();

            WordViewModel wordViewModel = new ViewModelProvider(this, new ViewModelProviderListFactory(getApplication())).get(WordViewModel.class);
            WordSetupHelper.getSharedInstance(this, user);
            wordViewModel.getMediatorLiveData().observe(this, dataSnapshot -> WordSetupHelper.getAllDataFromDatabase(dataSnapshot));

        } else {
            navigateToSignInScreen();
        }
    }

    public void navigateToSignInScreen() {
        startActivityForResult(new Intent(this, SignInSocialActivity.class), 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    public void navigateToNextScreen(Intent newActivity) {
        startActivityForResult(newActivity, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    public void reloadStartActivity(){
        this.finish();
        this.overridePendingTransition(0, 0);
        startActivity(this.getIntent());
        this.overridePendingTransition(0, 0);
    }

}
