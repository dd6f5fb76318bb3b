// Stand-in for the JD address selector's Province (chihane.jdaddressselector), which no registry here
// serves: the id and name AddAddressActivity fills in and reads back.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
