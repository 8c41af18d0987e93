package A;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector that may stop its flow early. */
public interface j_2<T> extends FlowCollector<T> {
}
