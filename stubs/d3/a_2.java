// Stand-in for the billing library's acknowledge-purchase parameters, under the names the upgrade
// screen uses: a_3 carries the purchase token in field a.
package d3;

public final class a_2 {
    public static final class a_3 {
        public String a;
    }
}
