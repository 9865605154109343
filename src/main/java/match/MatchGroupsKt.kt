/*
 * Looks up a regex match group by name, and throws when the collection does not support named
 * groups.
 */
package match

@SinceKotlin(
   version = "1.2"
)
public fun MatchGroupCollection.namedGroup(name: String): MatchGroup? {
   if (this is MatchNamedGroupCollection) {
      return this.get(name);
   } else {
      throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
   }
}
