package storage;

import java.util.concurrent.Callable;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.repository.AccountRepository;

/**
 * Stores the account in the app's preferences, as JSON, when called, and gives it back
 * ({@code kind} 4), so a Maybe built from this call emits the stored account.
 */
public final class AccountResultMapper implements Callable<Account> {
    public final AccountRepository repository;
    public final Account account;
    public final int kind;

    public AccountResultMapper(AccountRepository repository, Account account, int kind) {
        this.repository = repository;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public Account call() {
        if (kind != 4) {
            throw new IllegalStateException("AccountResultMapper: no step for kind " + kind);
        }
        repository.preferences.edit().putString("prefs_account", repository.gson.toJson(account)).apply();
        return account;
    }
}
