/*
 * set() stores the seven managers, points both log facilities, then builds the model objects in
 * dependency order. The getters return five of those objects. set() is synchronized only against
 * other set() calls, while the fields and getters are read without that lock, so a caller sees
 * whichever references were last written.
 */
package com.galvemex.zaltaro.model.factory;

import com.galvemex.zaltaro.common.utils.LoggingFacility;
import com.galvemex.zaltaro.common.utils.Manager;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.manager.conference.ConferenceManager;
import com.galvemex.zaltaro.manager.connection.ConnectionManager;
import com.galvemex.zaltaro.manager.fitting.FittingManager;
import com.galvemex.zaltaro.manager.monitoring.MonitoringManager;
import com.galvemex.zaltaro.manager.pairing.PairingManager;
import com.galvemex.zaltaro.manager.presence.PresenceManager;
import com.galvemex.zaltaro.manager.scan.ScanManager;
import com.galvemex.zaltaro.model.authentication.RSAuthentication;
import com.galvemex.zaltaro.model.conference.Conference;
import com.galvemex.zaltaro.model.configuration.RSConfiguration;
import com.galvemex.zaltaro.model.connection.Connection;
import com.galvemex.zaltaro.model.fitting.Fitting;
import com.galvemex.zaltaro.model.fitting.FittingClient;
import com.galvemex.zaltaro.model.fitting.FittingMediator;
import com.galvemex.zaltaro.model.monitoring.Monitoring;
import com.galvemex.zaltaro.model.pairing.Pairing;
import com.galvemex.zaltaro.model.presence.Presence;
import com.galvemex.zaltaro.model.room.Room;
import com.galvemex.zaltaro.model.session.Session;
import com.galvemex.zaltaro.model.zaltaro.ZaltaRo;

/**
 * Holds the one set of remote support model objects. set() builds them on the given managers, each
 * call replacing the previous set; the fields stay null until then. The configuration exists from
 * the start, so parameters can be set at any time.
 */
public final class Factory {

    /**
     * Built when the class loads and never replaced, so every set() call passes this same
     * RSConfiguration to Presence and Conference, and parameters set before set() carry over.
     */
    public static final RSConfiguration configuration = new RSConfiguration();

    /**
     * The managers passed to the most recent set(); null until then.
     */
    public static volatile ConferenceManager conferenceManager;
    public static volatile ConnectionManager connectionManager;
    public static volatile FittingManager fittingManager;
    public static volatile MonitoringManager monitoringManager;
    public static volatile PairingManager pairingManager;
    public static volatile PresenceManager presenceManager;
    public static volatile ScanManager scanManager;

    /**
     * Rebuilt together on every set(); a reference taken earlier keeps pointing at the older
     * object.
     */
    public static volatile RSAuthentication authentication;
    public static volatile Presence presence;
    public static volatile Room room;
    public static volatile Conference conference;
    public static volatile Pairing pairing;
    public static volatile Connection connection;
    public static volatile Fitting fitting;
    public static volatile FittingMediator mediator;
    public static volatile Session session;
    public static volatile Monitoring monitoring;
    public static volatile ZaltaRo zaltaRoService;

    /**
     * No instances; everything here is static.
     */
    private Factory() {
    }

    /**
     * Builds the model objects, which post to the main looper, on the given managers. The two logging
     * facilities go to Model.Log and Manager.Log.
     */
    public static synchronized void set(
            ConferenceManager conferenceManager,
            ConnectionManager connectionManager,
            FittingManager fittingManager,
            MonitoringManager monitoringManager,
            PairingManager pairingManager,
            PresenceManager presenceManager,
            ScanManager scanManager,
            LoggingFacility modelLoggingFacility,
            LoggingFacility managerLoggingFacility
    ) {
        // Set before any model is built below, so whatever they log from construction on goes to
        // these facilities.
        Model.Log.setLoggingFacility(modelLoggingFacility);
        Manager.Log.setLoggingFacility(managerLoggingFacility);

        // Qualified with the class name because the parameters shadow these fields.
        Factory.conferenceManager = conferenceManager;
        Factory.connectionManager = connectionManager;
        Factory.fittingManager = fittingManager;
        Factory.monitoringManager = monitoringManager;
        Factory.pairingManager = pairingManager;
        Factory.presenceManager = presenceManager;
        Factory.scanManager = scanManager;

        // Each constructor receives only objects built on earlier lines: for example, Room needs
        // Presence, which needs the authentication and the configuration.
        authentication = new RSAuthentication();
        presence = new Presence(presenceManager, authentication, configuration);
        room = new Room(presence);
        conference = new Conference(conferenceManager, room, configuration);
        pairing = new Pairing(pairingManager);
        connection = new Connection(connectionManager, pairing);
        // Not kept in a field; only the mediator receives it.
        final FittingClient fittingClient = new FittingClient(fittingManager, room);
        mediator = new FittingMediator(connection, fittingClient);
        fitting = new Fitting(fittingManager, mediator, room);
        // Session and Fitting share this one mediator instance.
        session = new Session(mediator, fitting);
        monitoring = new Monitoring(monitoringManager);
        // Built last because it needs authentication, room, conference and fitting; its
        // constructor registers it as the conference's audio/video observer.
        zaltaRoService = new ZaltaRo(authentication, room, conference, fitting);
    }

    /**
     * Each getter returns the current field, which is null before the first set().
     */
    public static Conference getConference() {
        return conference;
    }

    public static Connection getConnection() {
        return connection;
    }

    public static Fitting getFitting() {
        return fitting;
    }

    public static Session getSession() {
        return session;
    }

    public static ZaltaRo getZaltaRoService() {
        return zaltaRoService;
    }
}
