/*
 * Extends the base connection collection with an index from each connection's remote user id to
 * that connection, and with a shared fan-out of local candidate events. When a connection is added
 * successfully, addSuccess records it under the string held in its RemoteUserId dynamic value. It
 * also subscribes processLocalCandidate to the connection's local candidates, and that method
 * forwards each candidate to every handler registered through addOnLocalCandidate. removeSuccess
 * undoes both steps and closes the connection unless it is already closing, closed, failing or
 * failed. checkForExistingConnection uses the index to decide, by remote description and
 * tie-breaker, whether a new connection to the same user should replace the existing one, and
 * every index read and write happens under one lock object.
 */
package fm.icelink.websync4;

import fm.icelink.Candidate;
import fm.icelink.Connection;
import fm.icelink.ConnectionState;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.Holder;
import fm.icelink.IAction2;
import fm.icelink.IActionDelegate2;
import fm.icelink.Log;
import fm.icelink.StringExtensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ConnectionCollection extends fm.icelink.ConnectionCollection
{
    private JoinConferenceArgs __joinArgs;
    /**
     * Dynamic-value key under which each connection carries its remote user id; addSuccess and
     * removeSuccess both read it to key the index.
     */
    public static final String RemoteUserId = "fm.icelink.remoteUserId";
    
    /**
     * Handlers registered by callers, invoked in registration order by the backing dispatcher.
     */
    private List<IAction2<Connection, Candidate>> __onLocalCandidate = new ArrayList<IAction2<Connection, Candidate>>();
    /**
     * Single dispatcher over the handler list, created on the first registration and cleared when
     * the list becomes empty; processLocalCandidate checks it for null to skip dispatch when
     * nobody is listening.
     */
    private IAction2<Connection, Candidate> __onLocalCandidateBacking = null;
    /**
     * Maps a remote user id to the connection most recently indexed for that user; only touched
     * while holding the lock object below.
     */
    private HashMap<String, Connection> __lookupByRemoteUserId = new HashMap<String, Connection>();
    private java.lang.Object __lookupByRemoteUserIdLock = new java.lang.Object();
    
    public void addOnLocalCandidate(IAction2<Connection, Candidate> value)
    {
        // A null handler is ignored rather than stored, so the dispatcher never receives null from
        // this method.
        if (value == null)
        {
            return;
        }
        
        // The dispatcher is built once and then reused; later registrations only append to the
        // list it reads at dispatch time.
        if (__onLocalCandidateBacking == null)
        {
            __onLocalCandidateBacking = new IAction2<Connection, Candidate>()
            {
                public void invoke(final Connection sender, final Candidate e)
                {
                	
                	// Iterates over a copy, so a handler that adds or removes handlers during
                	// dispatch does not change the list being walked.
                	for (Iterator iterator = new ArrayList(__onLocalCandidate).iterator(); iterator.hasNext();)
                	{
                		final IAction2<Connection, Candidate> cb = (IAction2<Connection, Candidate>) iterator.next();
                        cb.invoke((Connection)sender, (Candidate)e);
                    }
                	
                    
                }
            };
        }
        
        __onLocalCandidate.add(value);
        
    }

    /**
     * Passes straight to the base collection; the indexing and subscription happen later, in
     * addSuccess.
     */
    @Override
    public boolean add(Connection connection){
        return super.add(connection);
        
    }
    
    public void removeOnLocalCandidate(IAction2<Connection, Candidate> value)
    {
        // Delegates are matched by id: when a registered delegate has the same id, that registered
        // instance is removed, so a caller can pass a fresh instance instead of the one it
        // registered.
        if (value instanceof IActionDelegate2)
        {
            final IActionDelegate2<Connection, Candidate> valueDelegate2 = (IActionDelegate2<Connection, Candidate>)value;
            final IActionDelegate2<Connection, Candidate> foundDelegate2 = (IActionDelegate2<Connection, Candidate>)Global.findIActionDelegate2WithId(__onLocalCandidate, valueDelegate2.getId());
            if (foundDelegate2 != null)
            {
                value = foundDelegate2;
            }
        }
        
        // Removing a handler that was never registered leaves the list unchanged.
        __onLocalCandidate.remove(value);
        
        // Once no handlers remain, the dispatcher is dropped and processLocalCandidate stops
        // forwarding candidates.
        if (__onLocalCandidate.size() == 0)
        {
            __onLocalCandidateBacking = null;
        }
        
    }

    @Override
    public void addSuccess(final Connection connection)
    {
        // The base bookkeeping runs first; the index entry and the candidate subscription are
        // added after it.
        super.addSuccess(connection);
        
        synchronized (__lookupByRemoteUserIdLock)
        {
            // Stores this connection under the remote user id read from its dynamic value; a later
            // connection for the same user takes over the entry.
            HashMapExtensions.set(HashMapExtensions.getItem(__lookupByRemoteUserId), Global.<String>tryCast(connection.getDynamicValue(RemoteUserId), String.class), connection);
        }
        
        // This delegate's fixed id is the same one removeSuccess passes when unsubscribing, so
        // that call can identify the subscription by id rather than by instance.
        connection.addOnLocalCandidate(new IActionDelegate2<Connection, Candidate>()
        {
            public String getId()
            {
                return "fm.icelink.websync4.ConnectionCollection.processLocalCandidate";
            }
            
            public void invoke(Connection connection1, Candidate candidate)
            {
                processLocalCandidate(connection1, candidate);
            }
        });
    }

    private void processLocalCandidate(Connection connection, Candidate candidate)
    {
        // Reads the field once into a local, so a concurrent removal that nulls the field between
        // the check and the call cannot lead to invoking null.
        final IAction2<Connection, Candidate> backing = __onLocalCandidateBacking;
        if (backing != null)
        {
            backing.invoke(connection, candidate);
        }
    }

    @Override
    public void removeSuccess(final Connection connection)
    {
        super.removeSuccess(connection);

        // Unsubscribes with a fresh delegate that carries the same id as the one added in
        // addSuccess.
        connection.removeOnLocalCandidate(new IActionDelegate2<Connection, Candidate>()
        {
            public String getId()
            {
                return "fm.icelink.websync4.ConnectionCollection.processLocalCandidate";
            }

            public void invoke(Connection connection, Candidate candidate)
            {
                processLocalCandidate(connection, candidate);
            }
        });
        
        // -1 stands for "no remote description". Two connections that both lack one are matched
        // by identity below rather than by session id.
        long remoteSessionId = -1;
        if (connection.getRemoteDescription() != null)
        {
            remoteSessionId = connection.getRemoteDescription().getSessionId();
        }
        
        synchronized (__lookupByRemoteUserIdLock)
        {
            // Example: user "u1" maps to connection B, and connection A with session id 5 is
            // removed. If B is A, or B also has session id 5, the entry is removed. If B has
            // session id 7, the entry for "u1" stays.
            final String mapping = Global.tryCast(connection.getDynamicValue(RemoteUserId), String.class);
            final Holder<Connection> foundConnection = new Holder<Connection>(null);
            if (HashMapExtensions.tryGetValue(__lookupByRemoteUserId, mapping, foundConnection) && foundConnection.getValue() != null)
            {
                long foundSessionId = -1;
                if (foundConnection.getValue().getRemoteDescription() != null)
                {
                    foundSessionId = foundConnection.getValue().getRemoteDescription().getSessionId();
                }
                // The mapping is dropped only if it still holds this connection, or one with this
                // (known) session id. If a newer connection for the same user replaced it, that entry stays.
                if (foundConnection.getValue() == connection || (foundSessionId == remoteSessionId && remoteSessionId != -1))
                {
                    HashMapExtensions.remove(__lookupByRemoteUserId, mapping);
                }
            }
        }
        // Only a connection that has not already reached a closing, closed, failing or failed
        // state is closed here, so a connection that ended on its own is not closed again.
        if (!Global.equals(connection.getState(), ConnectionState.Closed) &&
            !Global.equals(connection.getState(), ConnectionState.Closing) &&
            !Global.equals(connection.getState(), ConnectionState.Failing) &&
            !Global.equals(connection.getState(), ConnectionState.Failed))
        {
            connection.close();
        }
    }

    public ConnectionCollection(JoinConferenceArgs joinArgs)
    {
        // Keeps the join options this collection was created for; they are readable through
        // getJoinArgs and have no public setter.
        setJoinArgs(joinArgs);
    }

    private void setJoinArgs(JoinConferenceArgs value)
    {
        __joinArgs = value;
    }

    public JoinConferenceArgs getJoinArgs()
    {
        return __joinArgs;
    }

    /**
     * Returns null both when the user has no entry and when the entry holds null;
     * tryGetByRemoteUserId's boolean result tells these two cases apart.
     */
    public Connection getByRemoteUserId(String remoteUserId)
    {
        synchronized (__lookupByRemoteUserIdLock)
        {
            final Holder<Connection> connection = new Holder<Connection>(null);
            if (HashMapExtensions.tryGetValue(__lookupByRemoteUserId, remoteUserId, connection))
            {
                return connection.getValue();
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Fills the holder and returns true only when the user has an entry.
     */
    public boolean tryGetByRemoteUserId(String remoteUserId, Holder<Connection> connection)
    {
        synchronized (__lookupByRemoteUserIdLock)
        {
            return HashMapExtensions.tryGetValue(__lookupByRemoteUserId, remoteUserId, connection);
        }
    }

    /**
     * Returns true when the caller should create a new connection to remoteUserId: when none is
     * indexed, when the indexed one is closing, closed, failing or failed, when it has no remote
     * description, or when its tie-breaker is missing or does not sort after localTiebreaker.
     * Returns false only when the existing connection's remote tie-breaker sorts after the local
     * one.
     */
    public boolean checkForExistingConnection(String remoteUserId, String localTiebreaker)
    {
        synchronized (__lookupByRemoteUserIdLock)
        {
            final Holder<Connection> existingConnection = new Holder<Connection>(null);
            // This nested call takes the same monitor again, which Java allows for the thread that
            // already holds it.
            if (tryGetByRemoteUserId(remoteUserId, existingConnection))
            {
                // There already exists a connection for communicating with this user.
                // Check to see if a new connection should be created, or the existing
                // one kept.
                boolean createConnection = true;
                boolean closeExistingConnection = false;
                // A connection that is already closing, closed, failing or failed is left alone;
                // nothing is closed, and createConnection stays true.
                if (Global.equals(existingConnection.getValue().getState(), ConnectionState.Closed) ||
                    Global.equals(existingConnection.getValue().getState(), ConnectionState.Closing) ||
                    Global.equals(existingConnection.getValue().getState(), ConnectionState.Failed) ||
                    Global.equals(existingConnection.getValue().getState(), ConnectionState.Failing))
                {
                    // Existing connection is closed/failed.
                }
                else
                {
                    // Existing connection is not closed/failed.
                    if (existingConnection.getValue().getRemoteDescription() == null)
                    {
                        // Existing connection has no remote description. Close it and create
                        // a new one.
                        Log.debug(StringExtensions.format("There already exists connection with Id {0} for communicating with user {1} but this existing connection does not have remote description set. Connection {0} will close.", existingConnection.getValue().getId(), remoteUserId));
                        closeExistingConnection = true;
                    }
                    else
                    {
                        // Compare tie-breaker values to see which wins.
                        final String remoteTiebreaker = existingConnection.getValue().getRemoteDescription().getTieBreaker();
                        // compareTo orders strings lexicographically. An existing "b" against a
                        // local "a" gives a positive result, so the existing connection is kept
                        // and false is returned. An existing "a" against a local "b" closes the
                        // existing connection instead.
                        if (remoteTiebreaker != null && remoteTiebreaker.compareTo(localTiebreaker) > 0)
                        {
                            // Existing connection has winning tie-breaker. Let it continue and
                            // don't create a new connection.
                            Log.debug(StringExtensions.format("There already exists connection with Id {0} for communicating with user {1} with a remote description containing a winning tie-breaker {2}. New connection will not be created.", existingConnection.getValue().getId(), remoteUserId, remoteTiebreaker));
                            createConnection = false;
                        }
                        else
                        {
                            // Existing connection has no winning tie-breaker. Close it and use the new one.
                            if (remoteTiebreaker != null)
                            {
                                Log.debug(StringExtensions.format("There already exists connection with Id {0} for communicating with user {1} but a new connection has a winning tie-breaker. Connection {0} will close.", existingConnection.getValue().getId(), remoteUserId));
                            }
                            else
                            {
                                Log.debug(StringExtensions.format("There already exists connection with Id {0} for communicating with user {1} but that connection has remote description that does not have a tie-breaker set. Connection {0} will close.", existingConnection.getValue().getId(), remoteUserId));
                            }
                            closeExistingConnection = true;
                        }
                    }
                }
                
                // The close runs while the lock is still held, so other lookups for this user wait
                // until the decision and the close call have both returned.
                if (closeExistingConnection)
                {
                    // Since the connection is actually "closing", we don't want to retry.
                    existingConnection.getValue().unsetDynamicValue("fm.icelink.retriableConnection");
                    existingConnection.getValue().close();
                }
                
                return createConnection;
            }
            else
            {
                return true;
            }
        }
    }
}
