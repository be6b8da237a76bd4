package app.referrer

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import java.util.concurrent.ConcurrentHashMap
import o.F_2
import o.k_2
import o.m_2
import o.y_2
import p.Z_2
import p.j_2
import p.l1_2
import v1.S_2
import v1.K_2
import g1.t_2
import A1.a_2
import Z2.l

/**
 * Each method casts target to the type it needs, so the object must be built with a target of the
 * matching kind or the cast throws ClassCastException.
 */
open class ReferrerWrapper : y_2, k_2, Z_2, InstallReferrerStateListener {
    
    /**
     * Set only by the constructors and read by the interface methods; the no-argument constructor
     * leaves it null.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Counts sessions in groups of maxBatch, resetting the interval count after each full
         * group; when sessionCounter is zero or negative the loop never runs and the result is 0.
         */
        @JvmStatic
        fun countBatches(
            sessionCounter: Int,
            maxBatch: Int
        ): Int {
            var intervalCount = 0
            var batchCount = 0
            for (index in 0 until sessionCounter) {
                if (++intervalCount == maxBatch) {
                    batchCount++
                    intervalCount = 0
                } else if (intervalCount > maxBatch) {
                    batchCount++
                    intervalCount = 1
                }
            }
            // A trailing partial batch counts too: 7 sessions with batch 3 give 3.
            if (intervalCount > 0) {
                batchCount++
            }
            return batchCount
        }
    }

    constructor()

    /**
     * An argument of 10 selects a ConcurrentHashMap target; any other value selects a
     * SparseIntArray.
     */
    constructor(i:Int){
        if(i == 10){
            target = ConcurrentHashMap<Any, Any>()
        }else{
            target = android.util.SparseIntArray()
        }
    }

    constructor(
        target:Any?
    ){
        this.target = target
    }

    override fun a(menu: m_2?, allMenusAreClosing: Boolean) {
        // For an F_2 menu, the chain on its z runs before the call is forwarded to the h callback
        // of the j_2 target.
        if (menu is F_2) menu.z.k().c(false)
        val callback = (this.target as j_2).h
        callback?.a(menu, allMenusAreClosing)
    }

    override fun b(value: Int) {
    }

    /**
     * Returns false when the target's C is null; otherwise the result comes from passing item to
     * the J member of the l1_2 listener's d.
     */
    override fun c(menu: m_2?, item: MenuItem?):Boolean {
        val listener = (this.target as ActionMenuView).C
        return listener != null && (listener as l1_2).d
            .J.a(item)
    }

    override fun d(value: Int) {
    }

    override fun e(menu: m_2?):Boolean {
        val presenter = this.target as j_2

        val current: m_2? = presenter.f
        // The check is by identity, so the presenter's own f menu never reaches the callback.
        if (menu === current) {
            return false
        }

        // A menu that is not an F_2, or one with a null A, throws here.
        (menu as F_2).A!!

        // With no h callback the result is false.
        val callback: y_2? = presenter.h
        if (callback != null) {
            return callback.e(menu)
        }
        return false

    }

    override fun f(menu: m_2?) {
        val callback = (this.target as ActionMenuView).x
        callback?.f(menu)
    }

    override fun onInstallReferrerServiceDisconnected() {

    }

    override fun onInstallReferrerSetupFinished(setupResult: Int) {
        // When a_2.b reports true for this object, the method returns without touching the client.
        if (a_2.b(this)) {
            return
        }
        val installReferrerClient = this.target as InstallReferrerClient
        try {
            when (setupResult) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {

                    val response: ReferrerDetails
                    try {
                        // A RemoteException returns at once, so neither the flag below is written
                        // nor the connection ended.
                        response = installReferrerClient.getInstallReferrer()
                    } catch (e: RemoteException) {
                        return
                    }

                    val referrerUrl = response.getInstallReferrer()
                    if (referrerUrl != null) {
                        // The referrer string is stored only when l.A holds for "fb" or
                        // "facebook".
                        if (l.A(referrerUrl, "fb") || l.A(referrerUrl, "facebook")) {
                            t_2.a().getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE
                            )
                                .edit()
                                .putString("install_referrer", referrerUrl)
                                .apply()
                        }
                    }
                    // Every OK result marks the referrer as updated, whether or not a referrer
                    // string was stored.
                    t_2.a().getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE
                    )
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                    t_2.a().getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE
                    )
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                // These results write nothing but still fall through to ending the connection.
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {}
                else -> {}
            }
            // Any failure while ending the connection is ignored, so it never reaches the outer
            // handler.
            try {
                installReferrerClient.endConnection()
            } catch (e: Exception) {
            }
        } catch (t: Throwable) {
            // Any other Throwable from the block is handed to a_2.a with this object instead of
            // being rethrown.
            a_2.a(t, this)
        }
    }



    constructor(
        action: String?,
        parameters: Bundle?
    ) {
        // A null Bundle is replaced with an empty one, so S_2.a always receives parameters.
        val parameters = parameters ?: Bundle()
        // Actions named by a v1.F_2 entry use the fb.gg host and the "/dialog/<action>" path.
        target = if (action in enumValues<v1.F_2>().map { it.d }) {
            S_2.a("fb.gg", "/dialog/$action", parameters)
        } else {
            // Other actions take their host from K_2.f() and prefix the path with t_2.d().
            S_2.a(K_2.f(), "${t_2.d()}/dialog/$action", parameters)
        }
    }

}
