/*
 * Signs a user into Google, asking for email, an ID token and a Drive file scope, then exchanges
 * the Google ID token for a Firebase credential. The caller reads liveData, calls
 * initGoogleSignIn, then googleLoginCode to launch the sign-in screen with RC_SIGN_IN, and passes
 * the returned account to handleSignInResult. That method signs into Firebase and posts the
 * Firebase uid, or null on failure, to the LiveData. Because gLiveData starts null, liveData must
 * be read before handleSignInResult, or the result is dropped.
 */
package com.syvonia.sharenow.gdrive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.syvonia.share.now.R

class GDriveManager {
    private  var mGoogleSignInClient: GoogleSignInClient? = null
    private val TAG = "GDriveManager__"
    private val firebaseAuth = FirebaseAuth.getInstance()
    /**
     * Request code the caller must match in its activity result before passing the account on;
     * being a var, any change must happen before googleLoginCode runs.
     */
    var RC_SIGN_IN = 101

    //LiveData variable
    private var gLiveData: MutableLiveData<String>? = null

    //Creates a fresh LiveData for the sign-in result and returns it
    val liveData: MutableLiveData<String>
        get() {
            gLiveData = MutableLiveData()
            return gLiveData as MutableLiveData<String>
        }

    fun initGoogleSignIn(activity: Activity)
    {
        Log.w(TAG,"IntGoogleSignIn")

        //Takes the current Activity and Initialized the Google Sign-In API
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(activity.getString(R.string.default_web_client_id))
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .build()
        // Stored for googleLoginCode, so this must run first with the same instance.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)

    }

    //Method to request the user to login using gmail account
    fun googleLoginCode(activity: AppCompatActivity?, fragment: Activity) {
        Log.w(TAG,"googleLoginCode")
        var signInIntent: Intent? = null
        if (mGoogleSignInClient != null) {
            signInIntent = mGoogleSignInClient!!.getSignInIntent()
        }
        // A non-null activity takes precedence; otherwise the second argument launches the intent,
        // both under RC_SIGN_IN.
        if (activity != null) {
            activity.startActivityForResult(signInIntent!!, RC_SIGN_IN)
        } else {
            fragment.startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    fun getLastSignInAccount(context: Context): GoogleSignInAccount? {
        // Returns the Google account cached by the sign-in API, or null if none; Firebase sign-in
        // state is not consulted.
        return GoogleSignIn.getLastSignedInAccount(context)

    }

    fun signOut(context: Context) {
        // Builds its own client with default options, so sign-out works even if initGoogleSignIn
        // never ran. FirebaseAuth is not signed out here.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .build()
        val googleSignInClient = GoogleSignIn.getClient(context, gso)
        googleSignInClient.signOut()
    }

    fun handleSignInResult(activity: Activity, acct: GoogleSignInAccount)
    {
        try {

            // The ID token is present only because initGoogleSignIn requested it with the web
            // client id.
            val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
            firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.v(TAG, "signInWithCredential:success")
                        val user = firebaseAuth.currentUser
                        Log.v(TAG, "Drive Auth")
                        // Task listeners added without an executor run on the main thread, which
                        // setValue requires; a null currentUser posts null.
                        gLiveData?.setValue(user?.uid)


                    } else {
                        Log.v(TAG, "signInWithCredential:failure", task.exception)
                        // Failure signs the Google account out, shows an error, dismisses the
                        // progress dialog and posts null so observers stop waiting.
                        signOut(activity)
                        showShortToastError("Failure while signing in with gmail, please sign in again")
                        dismissProgressDialog()
                        gLiveData?.setValue(null)
                    }
                }
                .addOnFailureListener { e ->
                    Log.i(
                        TAG,
                        "Failure while signing in with gmail" + e.message
                    )
                    signOut(activity)
                    gLiveData?.setValue(null)

                }
        } catch (e: Throwable) {
            Log.i(
                TAG,
                "Failure while signing in with gmail$e"
            )
            dismissProgressDialog()
            signOut(activity)
            gLiveData?.setValue(null)
        }
    }

    companion object {
        const val FB_KEY_REPLACEMENT = "_DOT_"

        //Most recently created instance
        private var instance: GDriveManager? = null


        //Creates a new instance on every call and keeps it as the current one
        fun getInstance(): GDriveManager {
            instance = GDriveManager()
            return instance as GDriveManager
        }
    }
}
