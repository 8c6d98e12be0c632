#!/bin/bash
# Starts the app the way its host does: the backend stand-in running on this machine, then the manifest's launcher
# activity under Robolectric (src/test/java/com/galbeto/trust/AppLauncher.kt), which writes what the screen shows to
# app/target/screen.txt and app/target/screen.png.
#   tools/start.sh ["click:tvSignIn;type:etUsername=ann;type:etPassword=secret;click:tvSignIn"]
set -euo pipefail
cd "$(dirname "$0")/.."
source tools/backend-up.sh ""
mvn -B -q test "${backend_props[@]}" -pl app -am -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "-Dlaunch.input=${1:-}"
cat app/target/screen.txt
