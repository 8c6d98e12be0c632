# Sourced by tools/test.sh and tools/start.sh: builds the backend stand-in (stubs/backend), starts it on this
# machine with the data dir given as $1 (its default when empty), waits until it listens, stops it on exit.
# Ports from TRUST_HTTP_PORT / TRUST_WS_PORT (8080 / 8081); $backend_props points the app's tests at them and at
# its log (trust.backend.log), where the codes it "sends" by e-mail or SMS are.
http_port=${TRUST_HTTP_PORT:-8080}
ws_port=${TRUST_WS_PORT:-8081}
mvn -B -q -pl stubs/backend -am package -DskipTests
backend_log="$(cd "${1:-stubs/backend/target}" && pwd)/backend.log"
backend_props=("-Dtrust.base.url=http://localhost:$http_port" "-Dtrust.socket.url=ws://localhost:$ws_port/chat"
  "-Dtrust.backend.log=$backend_log")
bash stubs/backend/run.sh --http-port "$http_port" --ws-port "$ws_port" ${1:+--data "$1"} \
  > "$backend_log" 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do
  (exec 3<>/dev/tcp/127.0.0.1/$http_port) 2>/dev/null && break
  sleep 0.2
done
