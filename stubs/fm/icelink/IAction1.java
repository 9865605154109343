// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public interface IAction1<T> {
    void invoke(T p);
}
