package wp;

import com.dallenia.safepath.family.core.data.model.DriveStatistic;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import kotlin.Triple;

/**
 * Turns the drive ranking (profile, its latest driving day, its score), already in ranking order,
 * into the (profile, score) rows the ranking list shows.
 */
public final class DriveRankingMapper implements Function<List<Triple<Profile, DriveStatistic, Double>>, List<Pair<Profile, Double>>> {
    public static final DriveRankingMapper INSTANCE = new DriveRankingMapper();

    @Override
    public List<Pair<Profile, Double>> apply(List<Triple<Profile, DriveStatistic, Double>> ranking) {
        List<Pair<Profile, Double>> rows = new ArrayList<>(ranking.size());
        for (Triple<Profile, DriveStatistic, Double> entry : ranking) {
            rows.add(new Pair<>(entry.getFirst(), entry.getThird()));
        }
        return rows;
    }
}
