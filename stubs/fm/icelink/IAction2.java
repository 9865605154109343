// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

public interface IAction2<T1, T2> {
    void invoke(T1 p1, T2 p2);
}
