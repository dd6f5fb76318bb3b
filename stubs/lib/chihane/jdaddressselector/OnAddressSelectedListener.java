// Stand-in for the JD address selector's OnAddressSelectedListener (chihane.jdaddressselector),
// which no registry here serves. street is null when the street level has nothing to offer.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
