package A;

/** A flow collector that may stop its flow early. */
public interface j_2<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
