/*
 * Presents the social sign-in screen and turns a Google or Facebook sign-in into an app User,
 * which is then registered or logged in with the remote backend. Tapping the Google button
 * launches the sign-in intent with RC_SIGN_IN, and its result returns through onActivityResult.
 * Facebook's login button reports through fbCallbackManager, and a Graph "me" request then fetches
 * the profile. Both paths build a User and meet in handleSignInResult, which stores it in the user
 * field, writes sign-in preferences and runs RegisterUserTask or LoginUserTask. Completing
 * registration chains into login, and completing login starts the bookmark and progress syncs
 * before updateUI decides whether to open StartActivity.
 */
package com.gallevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.gallevo.R;
import com.gallevo.databinding.ActivitySigninSocialBinding;
import com.gallevo.enums.ProType;
import com.gallevo.enums.Roles;
import com.gallevo.helper.FirebaseHelper;
import com.gallevo.listener.OnLoginTaskCompleted;
import com.gallevo.listener.OnRegistrationTaskCompleted;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.DownloadPhoto;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.services.asynctasks.remotedatabase.LoginUserTask;
import com.gallevo.services.asynctasks.remotedatabase.RegisterUserTask;
import com.gallevo.services.asynctasks.remotedatabase.bookmark.SyncBookmarkTask;
import com.gallevo.services.asynctasks.remotedatabase.progress.SyncProgressTask;
import com.gallevo.util.AppUtils;
import com.gallevo.util.LogUtils;
import com.gallevo.util.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignInSocialActivity extends AppCompatActivity implements
        View.OnClickListener, OnRegistrationTaskCompleted, OnLoginTaskCompleted {

    /**
     * Request code that marks the Google sign-in intent, so onActivityResult can tell its result
     * apart from results that only the Facebook callback manager handles.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Facebook read permission requested by the login button; the email field is needed because
     * signInFacebookResultToUser reads it with getString, which throws JSONException when the
     * field is absent.
     */
    private static final String EMAIL = "email";
    private final Logger LOG = LoggerFactory.getLogger(this.getClass());
    private MySharedPreferences mySharedPreferences;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Signed-in user set by handleSignInResult; the registration and login callbacks read it, so
     * it must be assigned before either remote task is started.
     */
    private User user;
    private FirebaseHelper firebaseHelper;
    /**
     * Email of the last Google account returned, kept only to name the user in error logs when a
     * later step throws.
     */
    private String tempEmailID;

    static {
        // Runs once when the class is first loaded, not once per activity instance.
        new GalleVoSocketLoggerTask().execute();
    }

    /**
     * Receives Facebook login results; onActivityResult forwards each activity result to it, which
     * is what lets the FacebookCallback registered below fire.
     */
    private CallbackManager fbCallbackManager;
    private AccessToken mAccessToken;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivitySigninSocialBinding binding = ActivitySigninSocialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mySharedPreferences = MySharedPreferences.getSharedPrefs(this);

        firebaseHelper = FirebaseHelper.getSharedInstance(this);

        // Must exist before registerCallback is called on the Facebook button further down.
        fbCallbackManager = CallbackManager.Factory.create();

        String version = AppUtils.getVersionInfo(this);

        binding.signInTextVersion.setText(version);

        binding.googleLoginButton.setOnClickListener(this);

        //FB
        binding.fbLoginButton.setPermissions(Collections.singletonList(EMAIL));
        // On success the token is used at once to fetch the profile; cancel and error have empty
        // bodies, so the user simply stays on this screen.
        binding.fbLoginButton.registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                mAccessToken = loginResult.getAccessToken();
                getUserProfile(mAccessToken);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });

        //SignUp
        binding.linkSignup.setOnClickListener(view -> {
            // Start the SignUp activity
            startActivityForResult(new Intent(getApplicationContext(), SignUpActivity.class), 0);
            // Finishing removes this screen from the back stack, so the sign-up screen's own back
            // handling has to reopen it.
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        //SignIn
        binding.localLoginWithEmailButton.setOnClickListener(view ->
                localLoginWithEmail()
        );

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestServerAuthCode(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestScopes(new Scope(Scopes.PROFILE))
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        //Print total numbers here
        if (mySharedPreferences.readString("bookmarksTotal") != null
                && mySharedPreferences.readString("userTotal") != null
                && mySharedPreferences.readString("wordsTotal") != null) {
            // Reached only when all three cached totals exist, so the counters and their labels
            // are either all shown or all left as laid out; nothing here refreshes the cached
            // values.
            binding.totalBookmarkNumber.setText(mySharedPreferences.readString("bookmarksTotal"));
            binding.totalUserNumber.setText(mySharedPreferences.readString("userTotal"));
            binding.totalWordNumber.setText(mySharedPreferences.readString("wordsTotal"));
            binding.totalBookmarkNumber.setVisibility(View.VISIBLE);
            binding.totalBookmarks.setVisibility(View.VISIBLE);
            binding.totalUserNumber.setVisibility(View.VISIBLE);
            binding.totalUsers.setVisibility(View.VISIBLE);
            binding.totalWordNumber.setVisibility(View.VISIBLE);
            binding.totalWords.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands off to the email/password screen and closes this one, using the same slide animation
     * as the sign-up link.
     */
    private void localLoginWithEmail() {
        // Start the Local Login activity
        startActivityForResult(new Intent(this, SignInLocalActivity.class), 0);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /*
     * get the facebook user profile info once logged in using facebook account
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        // The Graph response arrives asynchronously in the lambda; if name, email or id is
        // missing, conversion throws JSONException and a retry toast is shown instead of signing
        // in.
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, (object, response) -> {
                    try {
                        handleSignInResult(signInFacebookResultToUser(object));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.getToast(getApplicationContext(),
                                "Sign-in interrupted. Please try again.",
                                Toast.LENGTH_SHORT).show();
                    }
                });

        Bundle parameters = new Bundle();
        // Limits the response to the fields the converter reads; the photo URL stored on the user
        // is built from the id rather than taken from the picture field.
        parameters.putString("fields", "id,name,email,picture.width(200)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first; only a result carrying
        // RC_SIGN_IN is handled as a Google sign-in.
        super.onActivityResult(requestCode, resultCode, data);

        //FB
        fbCallbackManager.onActivityResult(requestCode, resultCode, data);

        //GOOGLE
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            // Network and internal errors, an invalid account and cancellation each show a toast;
            // any other status code, and any other exception, is only logged, and the screen stays
            // unchanged.
            try {
                // Signed in successfully, show authenticated UI.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                // Saved before conversion, so an exception thrown later during conversion or
                // sign-in handling can be logged with this account's email.
                tempEmailID = (account != null) ? account.getEmail() : null;

                // Conversion also starts analytics logging and the photo download, so these happen
                // before registration or login.
                handleSignInResult(signInGoogleResultToUser(account));

            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                if (e.getStatusCode() == GoogleSignInStatusCodes.NETWORK_ERROR
                        || e.getStatusCode() == GoogleSignInStatusCodes.INTERNAL_ERROR) {
                    AppUtils.getToast(getApplicationContext(),
                            "Please connect to internet, then try again.",
                            Toast.LENGTH_SHORT).show();
                } else if (e.getStatusCode() == GoogleSignInStatusCodes.INVALID_ACCOUNT) {
                    AppUtils.getToast(getApplicationContext(),
                            "Invalid google account. Please try again.",
                            Toast.LENGTH_SHORT).show();
                } else if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED
                        || e.getStatusCode() == GoogleSignInStatusCodes.CANCELED) {
                    AppUtils.getToast(getApplicationContext(),
                            "Sign-in interrupted. Please try again.",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (tempEmailID != null && tempEmailID.length() > 0) {
                        LogUtils.logError(LOG, this, null,
                                "Error occurred while using Google Sign In for user " + tempEmailID, e);
                    } else {
                        LogUtils.logError(LOG, this, null,
                                "Error occurred while using Google Sign In.", e);
                    }
                }
            } catch (Exception e) {
                if (tempEmailID != null && tempEmailID.length() > 0) {
                    LogUtils.logError(LOG, this, null,
                            "Error occurred while using Google Sign In for user " + tempEmailID, e);
                } else {
                    LogUtils.logError(LOG, this, null,
                            "Error occurred while using Google Sign In.", e);
                }
            }
        }
    }

    /*
     * Convert the Account object into User object
     */
    private User signInGoogleResultToUser(GoogleSignInAccount acct) {
        // With a null account the returned User has no email, so handleSignInResult takes the
        // signed-out branch; the email-verified flag is still written true in that case.
        User user = new User();

        Date date = new Date();
        // Creation time uses a fixed US locale and the US Eastern zone, so for example 15:30 UTC
        // in winter is stored with the time part 10:30:00, whatever the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        String today = sdf.format(date);

        // Every new social user gets exactly one role and one pro type; the server receives these
        // lists as built here.
        List<String> roles = new ArrayList<>();
        roles.add(Roles.USER.toString());

        List<String> proTypes = new ArrayList<>();
        proTypes.add(ProType.WORD_LISTS.toString());

        if (acct != null) {
            user.setEmailId(acct.getEmail());
            user.setFirstName(acct.getGivenName());
            user.setLastName(acct.getFamilyName());
            user.setFullName(acct.getDisplayName());
            user.setPhotoUrl(acct.getPhotoUrl() == null ? null : acct.getPhotoUrl().toString());
            user.setEnabled(true);
            user.setType("user");
            user.setProTypes(proTypes);
            user.setCreatedt(today);
            user.setRoles(roles);
            user.setSource("ANDROID_GOOGLE");

            // Analytics logging and the photo download run only when an email is present, which is
            // the same condition handleSignInResult uses to proceed.
            if (user.getEmailId() != null) {
                firebaseHelper.logUser(user);
                DownloadPhoto downloadPhoto = new DownloadPhoto(this, user);
                downloadPhoto.execute();
            }
        }
        mySharedPreferences.writeBoolean("is_email_verified", true);
        return user;
    }

    /*
     * Convert the JSONObject object into User object
     */
    private User signInFacebookResultToUser(JSONObject profile) throws JSONException {
        // getString throws JSONException for any missing key, so a profile without name, email or
        // id never produces a User and reaches the toast in getUserProfile.
        String fullName = profile.getString("name");
        // The full name is split by AppUtils; the first and last parts are stored alongside the
        // unsplit name.
        String firstName = AppUtils.getFirstName(fullName);
        String lastName = AppUtils.getLastName(fullName);
        String email = profile.getString("email");
        // Photo URL is derived from the profile id, not taken from the response's picture field.
        String photoUrl = "https://graph.facebook.com/" + profile.getString("id") + "/picture?type=normal";

        User user = new User();

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        String today = sdf.format(date);

        List<String> roles = new ArrayList<>();
        roles.add(Roles.USER.toString());

        List<String> proTypes = new ArrayList<>();
        proTypes.add(ProType.WORD_LISTS.toString());

        user.setEmailId(email);
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setFullName(fullName);
        user.setPhotoUrl(photoUrl);
        user.setEnabled(true);
        user.setType("user");
        user.setProTypes(proTypes);
        user.setCreatedt(today);
        user.setRoles(roles);
        user.setSource("ANDROID_FACEBOOK");

        if (user.getEmailId() != null) {
            firebaseHelper.logUser(user);
            DownloadPhoto downloadPhoto = new DownloadPhoto(this, user);
            downloadPhoto.execute();
        }
        // Social providers are treated as having verified the address, so the flag is set true
        // here, while the sign-up screen clears it.
        mySharedPreferences.writeBoolean("is_email_verified", true);
        return user;
    }

    /*
     * Handles the account of the user who login through either google or facebook
     */
    private void handleSignInResult(User newUser) {
        // A null user or a missing email means nothing usable came back, so the Google button is
        // shown again and no remote call is made.
        if (newUser == null || newUser.getEmailId() == null) {
            // Signed out, show unauthenticated UI.
            updateUI(false, null, null);
        } else {
            // Preferences are written before the remote call, so they hold the social profile even
            // if registration or login later fails.
            addSignedInSharedPrefs(newUser);
            user = newUser;
            //Check if already registered
            if (!mySharedPreferences.readBoolean("is_user_remote_registered", false)) {
                new RegisterUserTask(this, newUser, this).execute();
            } else {
                // Social logins pass an empty password; the source string tells the login task
                // which provider vouched for the email.
                new LoginUserTask(this, newUser.getEmailId(), "", this, newUser.getSource())
                        .execute();
            }
        }
    }

    /**
     * Sign in with Google
     */
    private void signIn() {
        // The result returns to onActivityResult under RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * updateUI is used to update the UI with the user information.
     *
     * @param signedIn  gets the authentication information of the user.
     * @param user      gets the information of the signedIn user.
     * @param resultMap result of the login task.
     */
    private void updateUI(boolean signedIn, User user, Map<String, String> resultMap) {
        // With signedIn false, the Google button is made visible again and nothing else happens.
        // The killed-app flag is stored as a string and parsed, so any value other than "true"
        // (case-insensitive), including null, counts as false. StartActivity opens only when
        // resultMap has status "success"; otherwise a connectivity toast appears and the user
        // stays here.
        if (signedIn) {
            if (user != null) {
                LogUtils.logInfo(LOG, this, user, "User logged in :: " + user.getEmailId());
                firebaseHelper.logLoginEvent();
            }
            if (Boolean.parseBoolean(mySharedPreferences.readString("is_app_killed"))) {
                AppUtils.showKilledAlert(this);
            } else {
                if (resultMap != null && resultMap.containsKey("status")
                        && Objects.equals(resultMap.get("status"), "success")) {
                    //Start the StartActivity after successful login
                    Intent intent = new Intent(this, StartActivity.class);

                    if (user != null && user.getEmailId() != null) {
                        // The User is passed to StartActivity as an extra only when it has an
                        // email.
                        intent.putExtra("signed_account", user);
                    }

                    startActivityForResult(intent, 0);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    AppUtils.getToast(this,
                            "Please connect to the internet and try again!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            findViewById(R.id.google_login_button).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the Google button is routed here; the Facebook button uses its own callback and the
        // links use lambdas.
        if (view.getId() == R.id.google_login_button) {
            signIn();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void addSignedInSharedPrefs(User newUser) {
        // getSource must be non-null here; both converters set it. A source other than the two
        // social ones writes nothing.
        if (newUser.getSource().equals("ANDROID_GOOGLE")) {
            mySharedPreferences.writeBoolean("google_is_user_logged_in", true);
            mySharedPreferences.writeString("google_first_name", newUser.getFirstName());
            mySharedPreferences.writeString("google_last_name", newUser.getLastName());
            mySharedPreferences.writeString("google_full_name", newUser.getFullName());
            mySharedPreferences.writeString("google_email_id", newUser.getEmailId());
        } else if (newUser.getSource().equals("ANDROID_FACEBOOK")) {
            mySharedPreferences.writeBoolean("facebook_is_user_logged_in", true);
            mySharedPreferences.writeString("facebook_first_name", newUser.getFirstName());
            mySharedPreferences.writeString("facebook_last_name", newUser.getLastName());
            mySharedPreferences.writeString("facebook_full_name", newUser.getFullName());
            mySharedPreferences.writeString("facebook_email_id", newUser.getEmailId());
        }
    }

    @Override
    public void onRegistrationTaskCompleted(Map<String, String> resultMap) {
        // resultMap is not inspected, so login always follows registration, using the user stored
        // by handleSignInResult together with its email and source.
        new LoginUserTask(this, user.getEmailId(), "", this, user.getSource()).execute();
    }

    @Override
    public void onLoginTaskCompleted(Map<String, String> resultMap) {
        // The syncs start whenever the email is non-empty, before updateUI looks at the login
        // status, and updateUI is called for every result, with the map passed through unchanged.
        if (user.getEmailId() != null && user.getEmailId().length() > 0) {
            SyncBookmarkTask syncBookmarkTask = new SyncBookmarkTask(getApplication(),
                    user.getEmailId());
            syncBookmarkTask.execute();

            SyncProgressTask syncProgressTask = new SyncProgressTask(getApplication(),
                    user.getEmailId());
            syncProgressTask.execute();
        }

        updateUI(true, user, resultMap);
    }
}
