/*
 * Declares no endpoints, so a Retrofit instance built from it exposes nothing.
 */
package api.service;

public interface ReservedApi {
}
