/*
 * Holds a public, mutable api.ApiClient reference given at construction.
 */
package wearable;

public class ChannelHolder extends BaseLocationService  {
    public api.ApiClient client;

    public ChannelHolder(api.ApiClient client) {
        this.client = client;
    }
}
