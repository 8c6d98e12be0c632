#!/bin/bash
# Builds everything and runs all tests: the backend stand-in (stubs/backend) is built and started on this machine
# first, with a fresh data dir, since the app's jobs talk to it; it is stopped at the end.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -pl stubs/backend -am package -DskipTests
data=$(mktemp -d)
bash stubs/backend/run.sh --data "$data" > "$data/backend.log" 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do
  (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null && break
  sleep 0.2
done
mvn -B test "$@"
