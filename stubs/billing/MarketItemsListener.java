// Stand-in for Google Play Billing's ProductDetailsResponseListener: told the products found.
package billing;

import java.util.ArrayList;

public interface MarketItemsListener {
    void onItemsLoaded(ArrayList list);
}
