/*
 * Tracks the conference's audio and video states as the manager reports them, passes each change
 * to registered observers, and forwards user actions (toggles, camera switch, speaker) to the
 * manager. The background and interruption flags drive updateMuteStatus. An interruption mutes
 * local audio, and either flag mutes local and remote video, but only while that stream is
 * UNMUTED. didMuteAudio and didMuteVideo record that this class did the muting, so clearing the
 * flags unmutes only what it muted. didChangeAudio and didChangeVideo notify observers first and
 * then reapply these mute rules.
 */
package com.galvemex.zaltaro.model.conference;

import android.view.View;

import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.manager.conference.ConferenceManager;

import java.util.ArrayList;
import java.util.List;

public class ConferenceAudioVideo {

  //region Constants
  private static final String TAG = "ConferenceAudioVideo";
  //endregion

  //region Fields
  private final ConferenceManager manager;
  /**
   * Only observers whose initialize call returned true are kept, and they are notified in
   * registration order.
   */
  private final List<ConferenceAudioVideoObserver> observers;

  /**
   * Both states start DISABLED, so toggles only log and camera switching is refused until the
   * manager reports a state.
   */
  private ConferenceAudioVideoObserver.State audioState =
      ConferenceAudioVideoObserver.State.DISABLED;
  private ConferenceAudioVideoObserver.State videoState =
      ConferenceAudioVideoObserver.State.DISABLED;

  // For interruption
  private boolean didMuteAudio = false;
  /**
   * Set only when updateMuteStatus itself muted the stream, so ending the condition unmutes just
   * that mute and leaves a mute the user chose in place.
   */
  private boolean didMuteVideo = false;

  // Pause
  private boolean background = false;

  private boolean interruption = false;

  private View localVideoView;

  //endregion

  //region Class methods
  private boolean isEnabled() {
    // Camera switching needs both streams to be MUTED or UNMUTED; DISABLED or any other state on
    // either side refuses it.
    return isEnabled(this.audioState) && isEnabled(this.videoState);
  }

  private boolean isEnabled(final ConferenceAudioVideoObserver.State state) {
    return state == ConferenceAudioVideoObserver.State.UNMUTED ||
           state == ConferenceAudioVideoObserver.State.MUTED;
  }
  //endregion

  //region Constructor
  public ConferenceAudioVideo(final ConferenceManager manager) {
    this.manager = manager;
    this.observers = new ArrayList<>();
  }
  //endregion

  //region Update
  private void updateMuteStatus() {
    // Audio reacts only to interruption. For example, with background true, interruption false and
    // audio UNMUTED, audio keeps flowing while video is muted below.
    if (this.interruption) {
      // The didMuteAudio check stops a second mute request on repeated calls; if the user had
      // already muted, nothing is sent and the flag stays false.
      if (this.audioState == ConferenceAudioVideoObserver.State.UNMUTED && !this.didMuteAudio) {
        Model.Log.i(TAG, "updateMuteStatus() didMuteAudio: true");
        this.didMuteAudio = true;
        this.manager.muteAudio(true);
      }
    } else {
      if (this.didMuteAudio) {
        Model.Log.i(TAG, "updateMuteStatus() didMuteAudio: false");
        this.didMuteAudio = false;
        this.manager.muteAudio(false);
      }
    }

    if (this.background || this.interruption) {
      if (this.videoState == ConferenceAudioVideoObserver.State.UNMUTED && !this.didMuteVideo) {
        Model.Log.i(TAG, "updateMuteStatus() didMuteVideo: true");
        this.didMuteVideo = true;
        this.manager.muteVideo(true);
        // Remote video is muted together with local video, so video stops in both directions while
        // backgrounded or interrupted.
        this.manager.muteRemoteVideo(true);
      }
    } else {
      if (this.didMuteVideo) {
        Model.Log.i(TAG, "updateMuteStatus() didMuteVideo: false");
        this.didMuteVideo = false;
        this.manager.muteVideo(false);
        this.manager.muteRemoteVideo(false);
      }
    }
  }
  //endregion

  //region Event handlers
  public void didChangeAudio(final ConferenceAudioVideoObserver.State state) {
    // Repeated reports of the same state are ignored, so observers and the mute logic run once per
    // real change.
    if (this.audioState != state) {
      Model.Log.i(TAG, "didChangeAudio() audioState: " + state);
      this.audioState = state;

      // Once the stream is no longer enabled, the mute this class issued no longer applies, so the
      // flag is cleared and no unmute is sent when the condition ends.
      if (!isEnabled(this.audioState)) {
        this.didMuteAudio = false;
      }

      for (final ConferenceAudioVideoObserver observer : this.observers) {
        observer.didChangeAudioState(this.audioState);
      }

      // Runs after observers are notified. For example, if audio becomes UNMUTED during an
      // interruption, observers see UNMUTED and then a mute request is issued and didMuteAudio is
      // set.
      updateMuteStatus();
    }
  }

  public void didChangeVideo(final ConferenceAudioVideoObserver.State state,
                             final View localVideoView) {
    // A new local view counts as a change even when the state is the same, so observers always
    // receive the current view.
    if (this.videoState != state || this.localVideoView != localVideoView) {
      Model.Log.i(TAG,
            "didChangeVideo() videoState: " + state + ", localVideoView: " + localVideoView);
      this.videoState = state;

      this.localVideoView = localVideoView;

      if (!isEnabled(this.videoState)) {
        this.didMuteVideo = false;
      }

      for (final ConferenceAudioVideoObserver observer : this.observers) {
        observer.didChangeVideoState(this.videoState, this.localVideoView);
      }

      updateMuteStatus();
    }
  }
  //endregion

  //region Public methods
  /**
   * Register observer
   *
   * @param observer observer
   * @return true if success, false otherwise
   */
  public boolean register(final ConferenceAudioVideoObserver observer) {
    // A duplicate registration reports success without calling initialize again.
    if (this.observers.contains(observer)) {
      Model.Log.w(TAG, "register() contains: true, observer: " + observer);
      return true;
    }

    // The UI State must be initialized inmediately
    final boolean initialize =
        observer.initialize(this.audioState, this.videoState, this.localVideoView);

    // If initialization fails, the observer is not added and will receive no updates.
    if (initialize) {
      Model.Log.i(TAG, "register() observer: " + observer);
      this.observers.add(observer);
      return true;
    }

    Model.Log.e(TAG, "register() initialize: false, observer: " + observer);
    return false;
  }

  /**
   * Set background
   *
   * @param background true if the conference must be in the background, false otherwise
   */
  public void setBackground(final boolean background) {
    // Only an actual change reapplies the mute rules.
    if (this.background != background) {
      this.background = background;
      updateMuteStatus();
    }
  }

  /**
   * Set interruption
   *
   * @param interruption true to mute audio and video, false otherwise
   */
  public void setInterruption(final boolean interruption) {
    // Only an actual change reapplies the mute rules.
    if (this.interruption != interruption) {
      this.interruption = interruption;
      updateMuteStatus();
    }
  }

  /**
   * Set speaker as audio output
   */
  public void setSpeakerAsOutput() {
    Model.Log.i(TAG, "setSpeakerAsOutput()");
    this.manager.setSpeakerAsOutput();
  }

  /**
   * Toggle audio
   */
  public void toggleAudio() {
    // Only asks the manager to mute or unmute. audioState changes only when the manager reports
    // back through didChangeAudio.
    switch (this.audioState) {
      case UNMUTED:
        this.manager.muteAudio(true);
        break;
      case MUTED:
        this.manager.muteAudio(false);
        break;
      default:
        Model.Log.w(TAG, "toggleAudio() audioState: " + this.audioState);
        break;
    }
  }

  /**
   * Toggle video
   */
  public void toggleVideo() {
    // Like toggleAudio, this leaves videoState for didChangeVideo to update.
    switch (this.videoState) {
      case UNMUTED:
        this.manager.muteVideo(true);
        break;

      case MUTED:
        this.manager.muteVideo(false);
        break;

      default:
        Model.Log.w(TAG, "toggleVideo() videoState: " + this.videoState);
        break;
    }
  }

  /**
   * Unregister observer
   *
   * @param observer observer
   * @return always false
   */
  public boolean unregister(final ConferenceAudioVideoObserver observer) {
    // Unregistering an unknown observer only logs a warning.
    final boolean isContained = this.observers.contains(observer);

    if (isContained) {
      Model.Log.i(TAG, "unregister() observer: " + observer);
      this.observers.remove(observer);
    } else {
      Model.Log.w(TAG, "unregister() contains: false, observer: " + observer);
    }

    // Returns false whether or not the observer was removed.
    return false;
  }

  /**
   * Use next video device (camera)
   */
  public void useNextVideoDevice() {
    // Both streams must be enabled before the manager is asked to switch cameras.
    if (isEnabled()) {
      Model.Log.i(TAG, "useNextVideoDevice()");
      this.manager.useNextVideoDevice();
    } else {
      Model.Log.w(TAG, "useNextVideoDevice() isEnabled: false");
    }
  }
  //endregion
}
