#!/bin/bash
# Starts the app the way its host does: the backend stand-in running on this machine, then the manifest's launcher
# activity under Robolectric (src/test/java/com/galbeto/trust/AppLauncher.kt), which writes what the screen shows to
# app/target/screen.txt and app/target/screen.png.
#   tools/start.sh ["click:tvSignIn;type:etUsername=ann;type:etPassword=secret;click:tvSignIn"]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -pl stubs/backend -am package -DskipTests
bash stubs/backend/run.sh > stubs/backend/target/backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do
  (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null && break
  sleep 0.2
done
mvn -B -q test -pl app -am -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "-Dlaunch.input=${1:-}"
cat app/target/screen.txt
