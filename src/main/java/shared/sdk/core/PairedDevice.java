package shared.sdk.core;

/** A bluetooth device the user paired with a vehicle for the collision SDK: its name and address. */
public class PairedDevice {
    public final String name;
    public final String address;

    public PairedDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public String toString() {
        return "PairedDevice{" + name + ", " + address + "}";
    }
}
