/*
 * Holds five int constants forming the consecutive run 2131362318 to 2131362322 in shuffled name
 * order.
 */
package app.resources.base;

public final class Ids {

    public final static int ID_1 = 2131362322;

    public final static int ID_2 = 2131362319;

    public final static int ID_3 = 2131362321;

    public final static int ID_4 = 2131362320;

    public final static int ID_5 = 2131362318;

}
