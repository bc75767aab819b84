package c2;

public final class a extends p_2 {

    /**
     * Adds three children in a fixed order: d_2 with mode 2, then b_2, then d_2 with mode 1.
     */
    public a() {
        y = false;
        I(new c2.d_2(2));
        I(new c2.b_2());
        I(new c2.d_2(1));
    }
}
