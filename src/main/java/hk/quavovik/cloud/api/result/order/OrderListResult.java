/*
 * Pairs an int count with a list of OrderResult entries; the list is null until set, and nothing
 * here ties count to the list's size.
 */
package hk.quavovik.cloud.api.result.order;

import java.util.List;

public class OrderListResult {
    private int count;
    private List<OrderResult> yhCarUserordersList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OrderResult> getYhCarUserordersList() {
        return yhCarUserordersList;
    }

    public void setYhCarUserordersList(List<OrderResult> yhCarUserordersList) {
        this.yhCarUserordersList = yhCarUserordersList;
    }

}
