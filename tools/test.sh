#!/bin/bash
# Builds everything and runs all tests: the backend stand-in (stubs/backend) is built and started on this machine
# first, with a fresh data dir, since the app's jobs talk to it; it is stopped at the end.
set -euo pipefail
cd "$(dirname "$0")/.."
source tools/backend-up.sh "$(mktemp -d)"
mvn -B test "${backend_props[@]}" "$@"
