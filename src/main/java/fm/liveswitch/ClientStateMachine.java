/*
 * Defines which client lifecycle states may follow each other, starting at New, and maps each
 * state to and from its assigned integer for the base state machine.
 */
package fm.liveswitch;

public class ClientStateMachine extends StateMachine<ClientState>
{
    public int stateToValue(ClientState state)
    {
        return state.getAssignedValue();
    }

    public ClientState valueToState(int stateValue)
    {
        return ClientState.getByAssignedValue(stateValue);
    }

    public ClientStateMachine()
    {
        super(ClientState.New);
        // These are the only transitions: Registering ends in Registered or Unregistered, and
        // Unregistered may register again.
        super.addTransition(ClientState.New, ClientState.Registering);
        super.addTransition(ClientState.Registering, ClientState.Registered);
        super.addTransition(ClientState.Registering, ClientState.Unregistered);
        super.addTransition(ClientState.Registered, ClientState.Unregistering);
        super.addTransition(ClientState.Unregistering, ClientState.Unregistered);
        super.addTransition(ClientState.Unregistered, ClientState.Registering);
    }
}
