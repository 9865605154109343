/*
 * Tracks sender-side SCTP congestion state for one association: cwnd, ssthresh, partial bytes
 * acked and the peer's receiver window live in the related transmission control block, while bytes
 * in flight, fast-recovery state and the last SACK stay here. The caller seeds the window with
 * initialize and reports sends through updateBytesInFlight. It reports each SACK through
 * updateCongestionControlParameters, and losses through enterFastRecovery or
 * retransmissionTimerHasExpired. canSendData gates sending. The phase is not stored but derived
 * each time from cwnd against ssthresh.
 */
package fm.liveswitch;

class SctpCongestionControlManager {
    public static final long DefaultCongestionWindowSize = 4380;

    /**
     * Set to 1300 in the constructor and never changed; it is the slow-start growth step, the
     * post-timeout cwnd and a quarter of the ssthresh floor.
     */
    private long __mtu;

    /**
     * Raised by updateBytesInFlight on send and lowered by the acknowledged byte count of each new
     * SACK.
     */
    private long _bytesInFlight;

    private boolean get_EnteredFastRecovery() {
        return __enteredFastRecovery;
    }

    private void set_EnteredFastRecovery(boolean value) {
        __enteredFastRecovery = value;
    }

    /**
     * Set only when fast recovery starts from idle, and consumed once by the next SACK, which then
     * shrinks cwnd.
     */
    private boolean __enteredFastRecovery;

    private boolean get_MaxedCwnd() {
        return __maxedCwnd;
    }

    private void set_MaxedCwnd(boolean value) {
        __maxedCwnd = value;
    }

    /**
     * Lets slow start grow cwnd only after in-flight bytes have exceeded it; cleared when a SACK
     * brings in-flight back under cwnd.
     */
    private boolean __maxedCwnd;

    private SctpSackChunk get_PreviousSack() {
        return __previousSack;
    }

    private void set_PreviousSack(SctpSackChunk value) {
        __previousSack = value;
    }

    private SctpSackChunk __previousSack;

    /**
     * -1 means not in fast recovery; any other value is the TSN whose acknowledgement ends it.
     */
    private long _fastRecoveryExitTsn;

    private SctpTransmissionControlBlock _relatedTransmissionControlBlock;

    public SctpCongestionControlManager(SctpTransmissionControlBlock relatedTransmissionControlBlock) {
        this.__mtu = 1300;
        this.setRelatedTransmissionControlBlock(relatedTransmissionControlBlock);
        this.setFastRecoveryExitTsn(-1);
    }

    private void setBytesInFlight(long value) {
        this._bytesInFlight = value;
    }

    private void setFastRecoveryExitTsn(long value) {
        this._fastRecoveryExitTsn = value;
    }

    public void allDataAcknowledged() {
        this.getRelatedTransmissionControlBlock().setPartialBytesAcked(0);
    }

    public boolean canSendData() {
        // Both limits must hold, checked before sending, so one send may still push in-flight past
        // cwnd, which updateBytesInFlight records.
        return this.getBytesInFlight() < this.getRelatedTransmissionControlBlock().getPeerReceiverWindowCredit() && this.getBytesInFlight() < this.getRelatedTransmissionControlBlock().getCongestionWindow();
    }

    public void enterFastRecovery(long exitTsn) {
        if (this.getFastRecoveryExitTsn() == -1) {
            this.set_EnteredFastRecovery(true);
        }
        // The exit TSN is replaced when none is set or when compareTsns(current, new) returns 2;
        // otherwise the existing one is kept.
        if (this.getFastRecoveryExitTsn() == -1 || SctpDataChunk.compareTsns(this.getFastRecoveryExitTsn(), exitTsn) == 2) {
            this.setFastRecoveryExitTsn(exitTsn);
        }
    }

    public long getBytesInFlight() {
        return this._bytesInFlight;
    }

    public long getFastRecoveryExitTsn() {
        return this._fastRecoveryExitTsn;
    }

    public SctpCongestionControlPhase getPhase() {
        // Equality counts as slow start, so after initialize (4380 against 10000) the manager
        // starts in slow start.
        if (this.getRelatedTransmissionControlBlock().getCongestionWindow() <= this.getRelatedTransmissionControlBlock().getSsThresh()) {
            return SctpCongestionControlPhase.SlowStart;
        } else {
            return SctpCongestionControlPhase.CongestionAvoidance;
        }
    }

    public SctpTransmissionControlBlock getRelatedTransmissionControlBlock() {
        return this._relatedTransmissionControlBlock;
    }

    public void initialize() {
        this.getRelatedTransmissionControlBlock().setCongestionWindow(DefaultCongestionWindowSize);
        this.getRelatedTransmissionControlBlock().setSsThresh(10000);
        this.getRelatedTransmissionControlBlock().setPartialBytesAcked(0);
    }

    public boolean isInFastRecoveryMode() {
        return this.getFastRecoveryExitTsn() != -1;
    }

    public void retransmissionTimerHasExpired() {
        // Example: cwnd 4380 gives ssthresh max(2190, 5200) = 5200 and cwnd drops to one MTU,
        // 1300.
        this.getRelatedTransmissionControlBlock().setSsThresh(MathAssistant.max(this.getRelatedTransmissionControlBlock().getCongestionWindow() / 2, 4 * this.__mtu));
        this.getRelatedTransmissionControlBlock().setCongestionWindow(this.__mtu);
    }

    public void setRelatedTransmissionControlBlock(SctpTransmissionControlBlock value) {
        this._relatedTransmissionControlBlock = value;
    }

    public void updateBytesInFlight(long updateValue) {
        this.setBytesInFlight(this.getBytesInFlight() + updateValue);
        // Strictly greater only, so filling cwnd exactly does not mark it as maxed.
        if (this.getBytesInFlight() > this.getRelatedTransmissionControlBlock().getCongestionWindow()) {
            this.set_MaxedCwnd(true);
        }
    }

    public void updateCongestionControlParameters(SctpSackChunk sackChunk, long totalBytesAcked) {
        // A repeated SACK object is ignored entirely, so its acknowledged bytes are not subtracted
        // twice.
        if (sackChunk == null || Global.equals(this.get_PreviousSack(), sackChunk)) {
            return;
        }

        // update peer receiver window credit value
        this.getRelatedTransmissionControlBlock().setPeerReceiverWindowCredit(sackChunk.getAdvertisedReceiverWindowCredit());

        // update bytes in flight
        this.setBytesInFlight(this.getBytesInFlight() - totalBytesAcked);

        // check to see if we are in fast recovery mode and need to exit
        if (this.getFastRecoveryExitTsn() != -1 && SctpDataChunk.compareTsns(sackChunk.getCumulativeTsnAck(), this.getFastRecoveryExitTsn()) != 2) {
            // Fast recovery ends on any cumulative ack whose comparison with the exit TSN is not
            // 2, before cwnd is adjusted below.
            this.setFastRecoveryExitTsn(-1);
        }

        // check to see if cwnd has been updated because we entered fast recovery
        if (this.get_EnteredFastRecovery()) {
            this.set_EnteredFastRecovery(false);
            // Example: cwnd 20000 gives ssthresh 10000 and cwnd 10000; with cwnd 6000 the floor
            // 5200 wins for both.
            this.getRelatedTransmissionControlBlock().setSsThresh(MathAssistant.max(this.getRelatedTransmissionControlBlock().getCongestionWindow() / 2, 4 * this.__mtu));
            this.getRelatedTransmissionControlBlock().setCongestionWindow(this.getRelatedTransmissionControlBlock().getSsThresh());
            this.getRelatedTransmissionControlBlock().setPartialBytesAcked(0);
        } else if (Global.equals(this.getPhase(), SctpCongestionControlPhase.SlowStart)) {

            // Slow start grows only when cwnd was actually exceeded, the cumulative ack advanced
            // past the previous SACK's, and no fast recovery is active.
            if (!this.get_MaxedCwnd()) {
                // leave cwnd unchanged
            } else if (this.get_PreviousSack() != null && sackChunk.getCumulativeTsnAck() <= this.get_PreviousSack().getCumulativeTsnAck()) {
                // leave cwnd unchanged
            } else if (this.getFastRecoveryExitTsn() != -1) {
                // leave cwnd unchanged
            } else {
                // Grows by one MTU per qualifying SACK, regardless of how many bytes it
                // acknowledged.
                this.getRelatedTransmissionControlBlock().setCongestionWindow(this.getRelatedTransmissionControlBlock().getCongestionWindow() + this.__mtu);
            }
        } else if (Global.equals(this.getPhase(), SctpCongestionControlPhase.CongestionAvoidance)) {
            if (this.getFastRecoveryExitTsn() != -1) {
                // leave cwnd unchanged
            } else {
                // Update partial byte acked count
                this.getRelatedTransmissionControlBlock().setPartialBytesAcked(this.getRelatedTransmissionControlBlock().getPartialBytesAcked() + totalBytesAcked);
                // Example: cwnd 12000, partial 11000, 2000 newly acked gives 13000, so partial
                // becomes 1000 and cwnd 18500.
                if (this.getRelatedTransmissionControlBlock().getPartialBytesAcked() >= this.getRelatedTransmissionControlBlock().getCongestionWindow()) {
                    this.getRelatedTransmissionControlBlock().setPartialBytesAcked(this.getRelatedTransmissionControlBlock().getPartialBytesAcked() - this.getRelatedTransmissionControlBlock().getCongestionWindow());
                    this.getRelatedTransmissionControlBlock().setCongestionWindow(this.getRelatedTransmissionControlBlock().getCongestionWindow() + 5 * this.__mtu);
                }
            }
        }
        // Checked after the cwnd change so a grown window can clear the maxed flag.
        if (this.getBytesInFlight() < this.getRelatedTransmissionControlBlock().getCongestionWindow()) {
            this.set_MaxedCwnd(false);
        }

        // Stored last so the duplicate check and the cumulative-ack comparison for the next SACK
        // see this one.
        this.set_PreviousSack(sackChunk);
    }
}
