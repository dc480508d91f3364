/*
 * Dependency check; any false result makes NMascot disable itself.
 */
package wtf.n1zamu.hook;

public interface IHook {
    boolean initialized();
}
