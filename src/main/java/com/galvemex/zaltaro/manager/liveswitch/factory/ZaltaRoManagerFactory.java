/*
 * Creates the presence, conference and fitting managers once, in the constructor, and hands out
 * the same instances through its getters. The fitting manager wraps a FittingApp, so its data
 * channels use the signalling client and session of the call App for the given context. The
 * reporting facility passed in reaches only that FittingApp.
 */
package com.galvemex.zaltaro.manager.liveswitch.factory;

import android.content.Context;

import com.galvemex.zaltaro.common.utils.LoggingFacility;
import com.galvemex.zaltaro.manager.conference.ConferenceManager;
import com.galvemex.zaltaro.manager.ds.conference.App;
import com.galvemex.zaltaro.manager.ds.conference.ConferenceManagerDS;
import com.galvemex.zaltaro.manager.ds.presence.PresenceManagerDS;
import com.galvemex.zaltaro.manager.fitting.FittingManager;
import com.galvemex.zaltaro.manager.liveswitch.fitting.FittingApp;
import com.galvemex.zaltaro.manager.liveswitch.fitting.FittingManagerDS;
import com.galvemex.zaltaro.manager.liveswitch.report.FittingSessionReportingFacility;
import com.galvemex.zaltaro.manager.presence.PresenceManager;

/**
 * Builds the managers of the network side: presence on the shared WebSync client, the conference
 * on the call App, and the fitting channel on that call's data channels.
 */
public class ZaltaRoManagerFactory {

    private final ConferenceManager conferenceManager;

    private final FittingManager fittingManager;

    private final PresenceManager presenceManager;

    public ZaltaRoManagerFactory(
            Context context,
            LoggingFacility loggingFacility,
            FittingSessionReportingFacility fittingSessionReportingFacility
    ) {
        presenceManager = new PresenceManagerDS();
        conferenceManager = new ConferenceManagerDS(context);
        // FittingApp reads the signalling client and session id from App.getInstance(context) each
        // time a channel opens. A null reporting facility is allowed, because FittingApp checks
        // for null before each report.
        fittingManager = new FittingManagerDS(new FittingApp(App.getInstance(context), fittingSessionReportingFacility), loggingFacility);
    }

    public ConferenceManager getConferenceManager() {
        return conferenceManager;
    }

    public FittingManager getFittingManager() {
        return fittingManager;
    }

    public PresenceManager getPresenceManager() {
        return presenceManager;
    }
}
