package phonecall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.domain.StateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mpj.domain.phonecallstate.PhoneCallState

/**
 * Follows the phone's call state from ACTION_PHONE_STATE_CHANGED. Ringing has no value of its own
 * and leaves the state as it was.
 */
class PhoneCallStateReceiver : BroadcastReceiver(), StateHolder<PhoneCallState> {
    private val mutableState = MutableStateFlow(PhoneCallState.IDLE)

    override fun getState(): StateFlow<PhoneCallState> = mutableState.asStateFlow()

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_OFFHOOK -> mutableState.value = PhoneCallState.OFFHOOK
            TelephonyManager.EXTRA_STATE_IDLE -> mutableState.value = PhoneCallState.IDLE
        }
    }
}
