package urls;

/**
 * The key a configured link and its title are looked up by (AppConfig.getUrl / getUrlTitle). No
 * caller names a key yet, so none is declared.
 */
public enum UrlType {
}
