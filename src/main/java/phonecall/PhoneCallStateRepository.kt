package phonecall

import android.content.Context
import android.content.IntentFilter
import android.telephony.TelephonyManager
import mpj.data.BroadcastRepository
import mpj.domain.phonecallstate.PhoneCallState
import mpj.observable.Observable
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The phone's call state, followed between [start] and [stop] (the remote support call mutes its
 * audio while the phone is off hook).
 */
class PhoneCallStateRepository @Inject constructor(@ApplicationContext context: Context) :
    BroadcastRepository<PhoneCallStateReceiver, PhoneCallState>(context) {

    fun observePhoneCallState(): Observable<PhoneCallState> = observeState()

    override fun createIntentFilter(): IntentFilter = IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)

    override fun createReceiver(): PhoneCallStateReceiver = PhoneCallStateReceiver()
}
